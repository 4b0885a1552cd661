/*
 * One player's result for a single round of a game: the game id, user id, username, round number,
 * points and an optional correct flag. All six fields take part in equality, hashing and the text
 * form.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class Score {
   public final int gameId;
   public final int userId;
   public final String username;
   public final int round;
   public final int score;
   /**
    * Boxed so that it can be null as well as true or false. Equality treats null as different from
    * both.
    */
   public final Boolean correct;

   public Score(int gameId, int userId, String username, int round, int score, Boolean correct) {
      // Only username is null-checked here; correct may be null.
      Intrinsics.checkNotNullParameter(username, "username");
      this.gameId = gameId;
      this.userId = userId;
      this.username = username;
      this.round = round;
      this.score = score;
      this.correct = correct;
   }

   @Override
   public String toString() {
      return GeneratedOutlineSupport.newBuilder("Score(gameId=").append(this.gameId).append(", userId=").append(this.userId).append(", username=").append(this.username)
            .append(", round=").append(this.round).append(", score=").append(this.score).append(", correct=").append(this.correct).append(")")
            .toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31. A null correct adds 0 at the
      // final step.
      int gameIdHash = Integer.hashCode(this.gameId) * 31;
      int userIdHash = GeneratedOutlineSupport.hashStep(this.userId, gameIdHash, 31);
      String username = this.username;
      int usernameHash = (userIdHash + (username != null ? username.hashCode() : 0)) * 31;
      int roundHash = GeneratedOutlineSupport.hashStep(this.round, usernameHash, 31);
      int scoreHash = GeneratedOutlineSupport.hashStep(this.score, roundHash, 31);
      Boolean correct = this.correct;
      return scoreHash + (correct != null ? correct.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Score) {
            Score score = (Score)other;
            // The same user in the same game gives distinct scores for different rounds, because
            // round is part of the comparison.
            if (this.gameId == score.gameId && this.userId == score.userId && Intrinsics.areEqual(this.username, score.username) && this.round == score.round && this.score == score.score && Intrinsics.areEqual(this.correct, score.correct)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
