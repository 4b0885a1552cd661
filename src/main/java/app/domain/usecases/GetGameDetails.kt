package app.domain.usecases

import app.model.Game
import app.repository.GameRepository
import kotlinx.coroutines.flow.Flow

class GetGameDetails(
    private val repositoryGame: GameRepository
) {
    /**
     * Passes the game id to the game repository and returns its Flow of that game's details
     * unchanged.
     */
    suspend operator fun invoke (gameId: Int): Flow<Game> =
        repositoryGame.getGameDetails(gameId)
}
