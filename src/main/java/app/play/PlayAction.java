/*
 * Each play action is a value carried from the play screen to whatever handles it. Actions that
 * carry data compare by value, field by field, so two equal actions can stand in for each other.
 * Paused and NextClicked carry no data; each is a single shared instance compared by identity.
 * InitialisePlay bundles the two ids with the three controllers the game drives, and
 * SetCharacterView later carries a different hangman controller.
 */
package app.play;

import app.game.controller.HangmanController;
import app.game.controller.KeyboardController;
import app.game.controller.WordController;
import app.mvi.UiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events the play screen sends: set up a game, a letter press, a pause, a new character view,
 * and next.
 */
public abstract class PlayAction implements UiEvent {

    /**
     * Starting a game needs both ids plus the keyboard, hangman and word controllers. A null
     * controller is rejected, while the ids are taken as given.
     */
    public static final class InitialisePlay extends PlayAction {
        public final int categoryId;
        public final HangmanController hangman;
        public final int gameId;
        public final KeyboardController keyboard;
        public final WordController letters;

        public InitialisePlay(int categoryId, int gameId, KeyboardController keyboard, HangmanController hangman, WordController letters) {
            super(null);
            Intrinsics.checkNotNullParameter(keyboard, "keyboard");
            Intrinsics.checkNotNullParameter(hangman, "hangman");
            Intrinsics.checkNotNullParameter(letters, "letters");
            this.categoryId = categoryId;
            this.gameId = gameId;
            this.keyboard = keyboard;
            this.hangman = hangman;
            this.letters = letters;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality also rests on the controllers' own equals. Two actions with the same
                // ids but different controller objects differ, unless those controllers define
                // value equality.
                return (obj instanceof InitialisePlay) && this.categoryId == ((InitialisePlay) obj).categoryId && this.gameId == ((InitialisePlay) obj).gameId && Intrinsics.areEqual(this.keyboard, ((InitialisePlay) obj).keyboard) && Intrinsics.areEqual(this.hangman, ((InitialisePlay) obj).hangman) && Intrinsics.areEqual(this.letters, ((InitialisePlay) obj).letters);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This is a 31-multiplier hash in field order, and it wraps on int overflow. With
            // categoryId 2, gameId 5 and controller hashes k, h and l, it is (((2*31 + 5)*31 +
            // k)*31 + h)*31 + l. The constructor never lets a controller be null, so each
            // controller adds its own hash.
            int categoryIdHash = Integer.hashCode(this.categoryId) * 31;
            int gameIdHash = (categoryIdHash + Integer.hashCode(this.gameId)) * 31;
            KeyboardController keyboard = this.keyboard;
            int keyboardHash = (gameIdHash + (keyboard != null ? keyboard.hashCode() : 0)) * 31;
            HangmanController hangman = this.hangman;
            int hangmanHash = (keyboardHash + (hangman != null ? hangman.hashCode() : 0)) * 31;
            WordController letters = this.letters;
            return hangmanHash + (letters != null ? letters.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("InitialisePlayController(categoryId=");
            sb.append(this.categoryId);
            sb.append(", gameId=");
            sb.append(this.gameId);
            sb.append(", keyboard=");
            sb.append(this.keyboard);
            sb.append(", hangman=");
            sb.append(this.hangman);
            sb.append(", letters=");
            sb.append(this.letters);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class LetterClicked extends PlayAction {
        public final String letter;

        /**
         * The letter is stored as a String and only checked for null; its length and case are
         * taken as given.
         */
        public LetterClicked(String letter) {
            super(null);
            Intrinsics.checkNotNullParameter(letter, "letter");
            this.letter = letter;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof LetterClicked) && Intrinsics.areEqual(this.letter, ((LetterClicked) obj).letter);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String letter = this.letter;
            if (letter != null) {
                return letter.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("LetterClicked(letter=");
            sb.append(this.letter);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Paused extends PlayAction {
        /**
         * Paused has no data, so one shared instance is used. With no equals override, comparisons
         * are by identity, which works while only INSTANCE is used.
         */
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class SetCharacterView extends PlayAction {
        public final HangmanController characterView;

        /**
         * Carries a replacement hangman controller; equality and hashing follow that controller's
         * own equals and hashCode.
         */
        public SetCharacterView(HangmanController hangmanController) {
            super(null);
            Intrinsics.checkNotNullParameter(hangmanController, "characterView");
            this.characterView = hangmanController;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SetCharacterView) && Intrinsics.areEqual(this.characterView, ((SetCharacterView) obj).characterView);
            }
            return true;
        }

        @Override
        public int hashCode() {
            HangmanController hangmanController = this.characterView;
            if (hangmanController != null) {
                return hangmanController.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("SetCharacterView(characterView=");
            sb.append(this.characterView);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class NextClicked extends PlayAction {
        /**
         * NextClicked uses the same singleton pattern as Paused and is compared by identity.
         */
        public static final NextClicked INSTANCE = new NextClicked();

        public NextClicked() {
            super(null);
        }
    }

    /**
     * Every subtype calls this with null, and the marker is ignored.
     */
    public PlayAction(DefaultConstructorMarker marker) {
    }

    public PlayAction() {
    }
}
