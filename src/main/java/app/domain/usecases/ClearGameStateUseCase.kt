package app.domain.usecases

import app.repository.GameRepository

class ClearGameStateUseCase(
    private val repositoryGame: GameRepository
) {
    /**
     * Drops the letters saved for the game.
     */
    operator fun invoke (gameId: Int) =
        repositoryGame.clearGameState(gameId)
}
