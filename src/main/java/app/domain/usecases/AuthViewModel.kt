package app.domain.usecases

import app.repository.GameRepository

class AuthViewModel(
    private val repositoryGame: GameRepository
) {
    /**
     * Drops the letters saved for the game.
     */
    operator fun invoke (gameId: Int) =
        repositoryGame.clearGameState(gameId)
}
