package app.domain.usecases

import app.model.User
import app.repository.GameRepository

class StartMultiplayerGame(
    private val repositoryGame: GameRepository
) {
    /**
     * Forwards categoryId and others to startMultiplayerGame unchanged, in this order.
     */
    suspend operator fun invoke (categoryId: Int,others: List<User>): Result<Int> =
        repositoryGame.startMultiplayerGame(categoryId,others)
}
