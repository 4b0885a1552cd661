package app.model;

/**
 * Declaration order fixes ordinal() values, so reordering the constants changes them.
 */
public enum GameMode {
   HANGMAN,
   BALLOONS,
   FLOWER;

   private GameMode() {
   }
}
