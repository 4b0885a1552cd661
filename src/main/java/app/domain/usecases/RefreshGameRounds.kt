package app.domain.usecases

import app.repository.GameRepository

class RefreshGameRounds(
    private val repositoryGame: GameRepository,
) {
    /**
     * Result<Unit> carries only success or failure; gameId goes to refreshGameRounds.
     */
    suspend operator fun invoke (gameId: Int): Result<Unit> =
        repositoryGame.refreshGameRounds(gameId)

}
