package app.repository

import app.model.LeaderboardEntry
import app.model.LeaderboardPeriod

interface LeaderboardRepository {
    /**
     * pageSize, lastUserId and lastScore are nullable Ints, so each may be passed as null.
     */
    suspend fun getLeaderboard(period: LeaderboardPeriod, pageSize: Int?, lastUserId: Int?, lastScore: Int?): Result<List<LeaderboardEntry>?>
}
