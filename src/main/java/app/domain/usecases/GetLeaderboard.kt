/*
 * Fetches leaderboard entries for a period through the leaderboard repository.
 */
package app.domain.usecases

import app.model.LeaderboardEntry
import app.model.LeaderboardPeriod
import app.repository.LeaderboardRepository

class GetLeaderboard(
    private val repositoryLeaderboard: LeaderboardRepository
) {
    /**
     * pageSize, lastUserId and lastScore may be null and reach getLeaderboard as given, in this
     * order.
     */
    suspend operator fun invoke (period: LeaderboardPeriod, pageSize:Int?, lastUserId:Int?, lastScore:Int?): Result<List<LeaderboardEntry>?> =
        repositoryLeaderboard.getLeaderboard(period, pageSize, lastUserId, lastScore)
}
