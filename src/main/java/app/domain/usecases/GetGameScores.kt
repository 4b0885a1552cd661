package app.domain.usecases

import app.model.Score
import app.repository.GameRepository
import kotlinx.coroutines.flow.Flow

class GetGameScores(
    private val repositoryGame: GameRepository
) {
    /**
     * Asks the game repository for one game's scores and returns the Flow of score lists
     * unchanged.
     */
    suspend operator fun invoke (gameId: Int): Flow<List<Score>> =
        repositoryGame.getGameScores(gameId)
}
