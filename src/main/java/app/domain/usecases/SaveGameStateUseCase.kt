package app.domain.usecases

import app.repository.GameRepository

class SaveGameStateUseCase(
    private val repositoryGame: GameRepository
) {
    /**
     * Keeps the guessed letters of the game's word.
     */
    operator fun invoke (gameId: Int, word: String?, gameState: String) =
        repositoryGame.saveGameState(gameId, word, gameState)
}
