package app.domain.usecases

import app.model.User
import app.repository.UserRepository

class GetUserScore(
    private val repositoryUser: UserRepository
) {
    /**
     * datePeriod is the only argument passed to getUserById, unchanged.
     */
    suspend operator fun invoke (datePeriod: Int): Result<User> =
        repositoryUser.getUserById(datePeriod)
}
