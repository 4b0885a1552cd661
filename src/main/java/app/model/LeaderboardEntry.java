/*
 * One leaderboard row holding a user id, a username and a score. All three fields take part in
 * equality, hashing and the text form.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardEntry {
   public final int userId;
   public final String username;
   public final int score;

   public LeaderboardEntry(int userId, String username, int score) {
      // A null username is rejected at construction.
      Intrinsics.checkNotNullParameter(username, "username");
      this.userId = userId;
      this.username = username;
      this.score = score;
   }

   @Override
   public String toString() {
      // Produces text such as "LeaderboardEntry(userId=7, username=ann, score=120)".
      return GeneratedOutlineSupport.appendIntAndEnd(GeneratedOutlineSupport.newBuilder("LeaderboardEntry(userId=").append(this.userId).append(", username=").append(this.username)
            .append(", score="), this.score, ")");
   }

   @Override
   public int hashCode() {
      int userIdHash = Integer.hashCode(this.userId);
      String username = this.username;
      int usernameHash = 0;
      if (username != null) {
         usernameHash = username.hashCode();
      }

      // Worked case: userId 1, username "a" (hash 97) and score 5 give (31 + 97) * 31 + 5 = 3973.
      return (userIdHash * 31 + usernameHash) * 31 + Integer.hashCode(this.score);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LeaderboardEntry) {
            LeaderboardEntry entry = (LeaderboardEntry)other;
            // Entries for the same user with different scores are unequal.
            if (this.userId == entry.userId && Intrinsics.areEqual(this.username, entry.username) && this.score == entry.score) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
