package app.domain.usecases

import app.model.LeaderboardEntry
import app.model.LeaderboardPeriod
import app.repository.WordFetcher

class GetLeaderboard(
    private val repositoryLeaderboard: WordFetcher
) {
    /**
     * The nullable paging values are forwarded as given; nothing defaults them here.
     */
    suspend operator fun invoke (period: LeaderboardPeriod, page:Int?, pageSize:Int?, limit:Int?): Result<List<LeaderboardEntry>?> =
        repositoryLeaderboard.getLeaderboard(period, page, pageSize, limit)
}
