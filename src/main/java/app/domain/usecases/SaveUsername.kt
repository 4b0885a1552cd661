package app.domain.usecases

import app.model.SaveState
import app.repository.UserRepository

class SaveUsername(
    private val repositoryUser: UserRepository
) {
    /**
     * The name and the messaging token go to saveUsername untouched; SaveState returns inside
     * Result.
     */
    suspend operator fun invoke (username: String, token: String?): Result<SaveState> =
        repositoryUser.saveUsername(username,token)
}
