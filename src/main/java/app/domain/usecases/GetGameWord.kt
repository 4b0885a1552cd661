package app.domain.usecases

import app.model.Word
import app.repository.GameRepository
import kotlinx.coroutines.flow.Flow

class GetGameWord(
    private val repositoryGame: GameRepository
) {
    /**
     * Emits the game's unplayed word of the latest round, or null.
     */
    suspend operator fun invoke (gameId: Int): Flow<Word?> =
        repositoryGame.getGameWord(gameId)
}
