/*
 * An account's id, username and score held as one value; two users are equal only when all three
 * fields match.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class User {
   public final int id;
   public final String username;
   public final int score;

   public User(int id, String username, int score) {
      // A null username is rejected at construction.
      Intrinsics.checkNotNullParameter(username, "username");
      this.id = id;
      this.username = username;
      this.score = score;
   }

   @Override
   public String toString() {
      // Produces text such as "User(id=1, username=a, score=10)".
      return GeneratedOutlineSupport.appendIntAndEnd(GeneratedOutlineSupport.newBuilder("User(id=").append(this.id).append(", username=").append(this.username).append(", score="), this.score,
            ")");
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      String username = this.username;
      int usernameHash = 0;
      if (username != null) {
         usernameHash = username.hashCode();
      }

      // Worked case: id 1, username "a" (hash 97) and score 10 give (31 + 97) * 31 + 10 = 3978.
      return (idHash * 31 + usernameHash) * 31 + Integer.hashCode(this.score);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof User) {
            User user = (User)other;
            // Because score is compared, a User held from before a score change no longer equals
            // the updated one.
            if (this.id == user.id && Intrinsics.areEqual(this.username, user.username) && this.score == user.score) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
