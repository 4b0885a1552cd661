/*
 * Declares the game HTTP calls as Retrofit suspend functions: creating a game, reading its
 * players, words and scores, listing game ids for a user, and posting one score. Two GET calls
 * share the game path and differ only in their query parameter.
 */
package app.cache.word

import com.privovel.hangman.data.model.entities.remote.GamePlayerDto
import com.privovel.hangman.data.model.entities.remote.GameWordDto
import com.privovel.hangman.data.model.entities.remote.ScoreDto
import com.privovel.hangman.data.model.entities.remote.StartGameRequestDto
import com.privovel.hangman.data.model.entities.remote.StartGameResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameApi {
    @POST("game")
    suspend fun createGame(@Body startGameRequestDto: StartGameRequestDto): StartGameResponseDto

    @GET("game")
    suspend fun getGamePlayers(@Query("game_id") gameId: Int): GamePlayerDto

    @GET("game_word")
    suspend fun getGameWords(@Query("game_id") gameId: Int): List<GameWordDto>

    @GET("game")
    suspend fun getGames(@Query("user_id") userId: Int): List<Int>

    @GET("score")
    suspend fun getScores(@Query("game_id") gameId: Int): List<ScoreDto>

    /**
     * Returning Response<Void> lets the caller check the status itself, while the other calls
     * throw on a non-2xx reply.
     */
    @POST("score")
    suspend fun postScore(@Body scoreDto: ScoreDto): Response<Void>
}
