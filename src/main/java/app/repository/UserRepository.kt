package app.repository

import app.model.SaveState
import app.model.User

/**
 * getUserScore, saveToken, findUser and saveUsername suspend. updateScore, lookupSender and
 * getCurrentUser return directly.
 */
interface UserRepository {
    suspend fun getUserScore(userId: Int): Result<User?>

    fun updateScore(score: Int)

    fun lookupSender(fromUser: String?): Pair<User?, Boolean>

    fun getCurrentUser(): User?

    suspend fun saveToken(playerFcmToken: String?)

    suspend fun findUser(username: String): Result<List<User>>

    suspend fun saveUsername(username: String, token: String?): Result<SaveState>
}
