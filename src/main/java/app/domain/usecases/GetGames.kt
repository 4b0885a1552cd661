package app.domain.usecases

import app.model.Game
import app.repository.GameRepository
import kotlinx.coroutines.flow.Flow

class GetGames(
    private val repositoryGame: GameRepository
) {
    /**
     * Returns the game repository's Flow of all games, unchanged, from a suspending call.
     */
    suspend operator fun invoke (): Flow<List<Game>> =
        repositoryGame.getGames()
}
