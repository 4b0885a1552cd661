package app.domain.usecases

import app.repository.GameRepository

class RefreshGameRounds(
    private val repositoryGame: GameRepository,
) {
    /**
     * Result<Unit> carries only success or failure; quizActive goes to getUser.
     */
    suspend operator fun invoke (quizActive: Int): Result<Unit> =
        repositoryGame.getUser(quizActive)

}
