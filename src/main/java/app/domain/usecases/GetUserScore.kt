package app.domain.usecases

import app.model.User
import app.repository.UserRepository

class GetUserScore(
    private val repositoryUser: UserRepository
) {
    /**
     * userId is the only argument passed to getUserScore, unchanged.
     */
    suspend operator fun invoke (userId: Int): Result<User?> =
        repositoryUser.getUserScore(userId)
}
