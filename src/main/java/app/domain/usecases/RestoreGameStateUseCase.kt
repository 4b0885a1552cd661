package app.domain.usecases

import app.repository.GameRepository

class RestoreGameStateUseCase(
    private val repositoryGame: GameRepository
) {
    /**
     * The letters saved for the game, or null when none are saved for this word.
     */
    fun restore (gameId: Int, word: String?): String? =
        repositoryGame.getSavedGameState(gameId, word)
}
