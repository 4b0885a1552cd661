package app.model;

/**
 * Time windows a leaderboard can cover: all time, a day, a week or a month.
 */
public enum LeaderboardPeriod {
   ALL_TIME,
   DAY,
   WEEK,
   MONTH;

   private LeaderboardPeriod() {
   }
}
