package app.domain.usecases

import app.repository.GameRepository

class SetGameOverMessage(
    private val repositoryGame: GameRepository
) {
    /**
     * Stores the game-over message of the game.
     */
    suspend operator fun invoke (gameId: Int, message: String?) =
        repositoryGame.setGameOverMessage(gameId, message)
}
