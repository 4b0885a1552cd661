package app.cache.word

import com.privovel.hangman.data.model.entities.remote.LeaderboardDto
import retrofit2.http.GET
import retrofit2.http.Query

interface LeaderboardApi {
    /**
     * type always has a value; the three nullable Int parameters may be null.
     */
    @GET("leaderboard")
    suspend fun getLeaderboard(@Query("type") type: Int, @Query("page_size") pageSize: Int?, @Query("last_user_id") lastUserId: Int?, @Query("last_score") lastScore: Int?): List<LeaderboardDto>
}
