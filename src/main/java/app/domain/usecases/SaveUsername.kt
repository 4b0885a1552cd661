package app.domain.usecases

import app.model.SaveState
import app.repository.UserRepository

class SaveUsername(
    private val repositoryUser: UserRepository
) {
    /**
     * Both credentials go to login untouched; SaveState returns inside Result.
     */
    suspend operator fun invoke (username: String, password: String): Result<SaveState> =
        repositoryUser.login(username,password)
}
