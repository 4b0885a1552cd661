/*
 * Fetches users matching a username through the user repository.
 */
package app.domain.usecases

import app.model.User
import app.repository.UserRepository

class FindUser(
    private val repositoryUser: UserRepository
) {
    /**
     * The username passes through unchanged.
     */
    suspend operator fun invoke (username: String): Result<List<User>> =
        repositoryUser.findUser(username)
}
