package app.domain.usecases

import app.model.User
import app.repository.UserRepository

class GetUser(
    private val repositoryUser: UserRepository
) {
    /**
     * The stored user, or null before one is saved.
     */
    operator fun invoke (): User? =
        repositoryUser.getCurrentUser()
}
