/*
 * Connects a remote user API with a local store of the current user and turns API responses into
 * User values. saveUsername creates the user remotely and, on success, stores it locally.
 * saveToken and lookupSender read that stored user. findUser, saveUsername and getUserScore turn
 * API failures into successful results holding an empty list, a save-state marker or null.
 * saveToken does not catch errors.
 */
package app.data.repositories

import android.util.Log
import app.cache.word.UserApi
import app.data.local.LocalDataStore
import app.json.JsonParser
import app.mappers.toUser
import app.model.SaveFailure
import app.model.SaveDuplicate
import app.model.SaveState
import app.model.SaveSuccess
import app.model.User
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.data.model.entities.remote.UserDto
import retrofit2.HttpException
import java.net.HttpURLConnection

internal class UserRepository(
    private val remoteDataSource: UserApi,
    private val localDataStore: LocalDataStore,
    private val serialiser: JsonParser
) : app.repository.UserRepository {
    override suspend fun saveToken(playerFcmToken: String?) {
        val user = localDataStore.getCurrentUser()
        // Without a stored current user there is no id to attach, so the token is silently not
        // uploaded.
        if (user == null) {
            return
        }

        remoteDataSource.updateUser(
            mapOf(
                "id" to user.id,
                "token" to playerFcmToken
            )
        )
    }

    override suspend fun findUser(username: String): Result<List<User>> {
        return runCatching {
            // Any score in the search response is ignored, and each match is built with score 0.
            remoteDataSource.getUsersByName(username).map { userDto ->
                User(userDto.id, userDto.username, 0)
            }
        }.recoverCatching {
            // A failed search is reported as no matches
            emptyList()
        }
    }

    override suspend fun saveUsername(username: String, token: String?): Result<SaveState> {
        return runCatching {
            // Id 0 is sent in the request; the id and username from the server's reply are used
            // afterwards.
            val createdUser = remoteDataSource.createUser(
                UserDto(0, username, token)
            )
            val user = User(createdUser.id, createdUser.username, 0)
            SaveSuccess(user)
        }.also {
            // Only a successful creation is written locally, with the score of 0 set above.
            it.getOrNull()?.user?.let { currentUser ->
                localDataStore.saveUser(
                    UserEntity(id = currentUser.id, username = currentUser.username, score = currentUser.score)
                )
            }

            it.exceptionOrNull()?.let { e ->
                Log.e("UserRepository", "error saving user", e)

                // This return leaves saveUsername itself, since `also` is inline, so a failure
                // never reaches the caller as a failed Result. For example, a 409 gives
                // SaveDuplicate, and a 500 or a non-HTTP exception gives SaveFailure.
                return when(e) {
                    is HttpException -> {
                        return when(e.code()) {
                            // HTTP 409 (Conflict) is reported as SaveDuplicate, not SaveFailure.
                            HttpURLConnection.HTTP_CONFLICT -> Result.success(SaveDuplicate.INSTANCE)
                            else -> Result.success(SaveFailure.INSTANCE)
                        }
                    }
                    else -> Result.success(SaveFailure.INSTANCE)
                }
            }
        }
    }

    override fun lookupSender(fromUser: String?): Pair<User?, Boolean> {
        // A null sender gives no user and false.
        return fromUser?.let {
            val sender: UserEntity = serialiser.fromJson(it, UserEntity::class.java)
            val currentUser = localDataStore.getCurrentUser()?.toUser()
            val senderUser = sender.toUser()
            // The flag is true only when a current user is stored and its id equals the sender's
            // id.
            senderUser to (currentUser != null && currentUser.id == sender.id)
        } ?: (null to false)
    }

    override fun getCurrentUser(): User? {
        return localDataStore.getCurrentUser()?.toUser()
    }

    override fun updateScore(score: Int) {
        localDataStore.setUserScore(score)
    }

    // A failed request yields a successful result holding null
    override suspend fun getUserScore(userId: Int): Result<User?> = Result.success(runCatching {
        val user = remoteDataSource.getUserScore(userId)

        User(user.userId, user.username, user.score)
    }.getOrNull())
}
