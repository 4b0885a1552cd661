package app.domain.usecases

import app.model.SaveState
import app.repository.UserRepository

class SaveUsername(
    private val repositoryUser: UserRepository
) {
    /**
     * Both credentials go to saveUsername untouched; SaveState returns inside Result.
     */
    suspend operator fun invoke (username: String, password: String?): Result<SaveState> =
        repositoryUser.saveUsername(username,password)
}
