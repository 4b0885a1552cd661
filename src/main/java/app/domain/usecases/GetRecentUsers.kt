package app.domain.usecases

import app.model.User
import app.repository.GameRepository

class GetRecentUsers(
    private val repositoryGame: GameRepository
) {
    /**
     * Suspends while the game repository returns its list of recent users.
     */
    suspend operator fun invoke (): List<User> =
        repositoryGame.getRecentUsers()
}
