/*
 * A word to guess in a given round, with its id and an optional Category. The constructor derives
 * valid from the id. The shared EMPTY word has id 0, blank text and no category, so it is never
 * valid, and callers can test it instead of checking for null. Equality, hashing and the text form
 * use the four constructor fields.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Word {
   public final int id;
   public final String word;
   public final int round;
   /**
    * May be null, unlike word; EMPTY has no category.
    */
   public final Category category;
   // A word counts as valid only with a positive id.
   public final boolean valid;
   public static final Word EMPTY;
   public static final Word.Companion companion;

   public Word(int id, String word, int round, Category category) {
      Intrinsics.checkNotNullParameter(word, "word");
      this.id = id;
      this.word = word;
      this.round = round;
      this.category = category;
      // Worked case: id 4 gives true, while id 0 or -3 gives false.
      this.valid = this.id > 0;
   }

   @Override
   public String toString() {
      return GeneratedOutlineSupport.newBuilder("Word(id=").append(this.id).append(", word=").append(this.word).append(", round=").append(this.round)
            .append(", category=").append(this.category).append(")").toString();
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id) * 31;
      String word = this.word;
      int wordHash = (idHash + (word != null ? word.hashCode() : 0)) * 31;
      int roundHash = GeneratedOutlineSupport.hashStep(this.round, wordHash, 31);
      Category category = this.category;
      // valid is left out of hashing and equality. It depends only on id, so equal words always
      // agree on it.
      return roundHash + (category != null ? category.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Word) {
            Word word = (Word)other;
            // Category is compared by value, and two null categories count as equal.
            if (this.id == word.id && Intrinsics.areEqual(this.word, word.word) && this.round == word.round && Intrinsics.areEqual(this.category, word.category)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   static {
      Word.Companion instance = new Word.Companion(null);
      companion = instance;
      // With id 0, EMPTY is never valid, and its category is null.
      EMPTY = new Word(0, "", 0, null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
