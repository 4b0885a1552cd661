/*
 * Value type pairing a numeric category id with its name; equality, hashing and text form all use
 * both fields.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class Category {
   public final int id;
   public final String categoryName;

   public Category(int id, String categoryName) {
      // A null name is rejected here, so later code may treat categoryName as never null.
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      this.id = id;
      this.categoryName = categoryName;
   }

   @Override
   public String toString() {
      // Produces text such as "Category(id=3, categoryName=Animals)".
      return GeneratedOutlineSupport.appendStringAndEnd(GeneratedOutlineSupport.newBuilder("Category(id=").append(this.id).append(", categoryName="), this.categoryName, ")");
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      String categoryName = this.categoryName;
      // Combines the fields with multiplier 31: id 1 with name "a" (hash 97) gives 31 + 97 = 128.
      return (categoryName != null ? categoryName.hashCode() : 0) + idHash * 31;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Category) {
            Category category = (Category)other;
            // Two categories match only when both the id and the name agree.
            if (this.id == category.id && Intrinsics.areEqual(this.categoryName, category.categoryName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
