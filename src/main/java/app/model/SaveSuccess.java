/*
 * A successful save outcome that carries the resulting User; it is compared by value on that user.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSuccess extends SaveState {
   public final User user;

   public SaveSuccess(User user) {
      super((DefaultConstructorMarker)null);
      // The user must not be null.
      Intrinsics.checkNotNullParameter(user, "user");
      this.user = user;
   }

   @Override
   public String toString() {
      // Produces text such as "SaveSuccess(user=User(id=1, username=a, score=0))".
      return GeneratedOutlineSupport.newBuilder("SaveSuccess(user=").append(this.user).append(")").toString();
   }

   @Override
   public int hashCode() {
      User user = this.user;
      // Reuses the user's own hash, so successes that hold equal users hash alike.
      return user != null ? user.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SaveSuccess) {
            SaveSuccess success = (SaveSuccess)other;
            // Two distinct SaveSuccess objects are equal whenever their users are equal by value.
            if (Intrinsics.areEqual(this.user, success.user)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
