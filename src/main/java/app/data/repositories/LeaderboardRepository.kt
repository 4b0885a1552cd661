/*
 * Fetches one leaderboard page from the remote API and maps each item to a LeaderboardEntry.
 */
package app.data.repositories

import app.cache.word.LeaderboardApi
import app.model.LeaderboardEntry
import app.model.LeaderboardPeriod

class LeaderboardRepository(
    val remoteDataSource: LeaderboardApi
) : app.repository.LeaderboardRepository {

    // A failed request is reported as a successful null result.
    override suspend fun getLeaderboard(
        period: LeaderboardPeriod,
        pageSize: Int?,
        lastUserId: Int?,
        lastScore: Int?
    ) = Result.success(runCatching {
        // The period is sent as its enum ordinal, so reordering LeaderboardPeriod values changes
        // what the server receives.
        remoteDataSource
            .getLeaderboard(period.ordinal, pageSize, lastUserId, lastScore)
            .map { LeaderboardEntry(it.userId, it.username, it.score) }
    }.getOrNull())

}
