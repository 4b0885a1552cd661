package app.model;

/**
 * A closed set of three character kinds; ordinals follow declaration order.
 */
public enum CharacterType {
   HANGMAN,
   BALLOONS,
   FLOWER;

   private CharacterType() {
   }
}
