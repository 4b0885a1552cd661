/*
 * Lists the current user's game ids from the remote source and, for each id not yet stored
 * locally, fetches that game's players and stores the game.
 */
package app.data.repositories

import android.util.Log
import app.data.mappers.toGamePlayers

class GameIdsFetcher(
    val repository: GameRepository
) {

    // Returns the player's game ids, or none when the list can't be had.
    suspend fun fetch(): List<Int> {
        try {
            val currentUser = repository.localDataStore.getCurrentUser() ?: return emptyList()
            // onEach returns the remote ids unchanged; the loop only fills the local store as a
            // side effect.
            return repository.remoteDataSource.getGames(currentUser.id).onEach { gameId ->
                if (repository.localDataStore.getGame(gameId) == null) {
                    val gamePlayersDto = repository.remoteDataSource.getGamePlayers(gameId)
                    repository.localDataStore.insertGame(gamePlayersDto.toGamePlayers())
                }
            }
        } catch (e: Exception) {
            Log.e("GameRepository", "error getting game list", e)
            return emptyList()
        }
    }
}
