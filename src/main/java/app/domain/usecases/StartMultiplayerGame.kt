package app.domain.usecases

import app.model.User
import app.repository.GameRepository

class StartMultiplayerGame(
    private val repositoryGame: GameRepository
) {
    /**
     * Forwards user and others to submitAnswers unchanged, in this order.
     */
    suspend operator fun invoke (user: Int,others: List<User>): Result<Int> =
        repositoryGame.submitAnswers(user,others)
}
