/*
 * Declares the user HTTP calls: reading a user's score, looking users up by name, creating one,
 * and a partial update sent as a map body.
 */
package app.cache.word

import com.privovel.hangman.data.model.entities.remote.UserDto
import com.privovel.hangman.data.model.entities.remote.UserScoreDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @GET("score")
    suspend fun getUserScore(@Query("user_id") userId: Int): UserScoreDto

    @GET("user")
    suspend fun getUsersByName(@Query("username") username: String): List<UserDto>

    @POST("user")
    suspend fun createUser(@Body userDto: UserDto): UserDto

    @PATCH("user")
    suspend fun updateUser(@Body map: Map<String, @JvmSuppressWildcards Any?>): UserDto
}
