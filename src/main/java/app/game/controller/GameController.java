/*
 * Scores a guessed letter against the current word and pushes the outcome to three pluggable
 * collaborators for the word, the hangman and the keyboard. The three controller fields must be
 * set before selectLetter runs; setWord stores the word and forwards its text to the word
 * controller when one is attached.
 */
package app.game.controller;

import app.model.Word;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class GameController {
    public WordController wordController;
    public HangmanController hangmanController;
    public KeyboardController keyboardController;
    public Word word = Word.EMPTY;
    public final List<String> guessedLetters = new ArrayList<>();
    /**
     * Goes +10 per hit, -5 per miss, +50 on a win and 0 on a loss, so it can go negative.
     */
    public int score;

    /**
     * endOfGameResult is null while the round goes on, true on a win and false on a loss.
     */
    public static final class LetterSelectResult {
        public final boolean letterCorrect;
        public final Boolean endOfGameResult;

        public LetterSelectResult(boolean letterCorrect, Boolean endOfGameResult) {
            this.letterCorrect = letterCorrect;
            this.endOfGameResult = endOfGameResult;
        }

        public String toString() {
            return "LetterSelectResult(letterCorrect=" + letterCorrect + ", endOfGameResult=" + endOfGameResult + ")";
        }

        public int hashCode() {
            return (letterCorrect ? 1 : 0) * 31 + (endOfGameResult == null ? 0 : endOfGameResult.hashCode());
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LetterSelectResult) {
                    LetterSelectResult it = (LetterSelectResult)other;
                    if (this.letterCorrect == it.letterCorrect && Intrinsics.areEqual(this.endOfGameResult, it.endOfGameResult)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Only the first character is tested, case-sensitively, and an empty string throws. Example:
     * score 100 and a word-completing hit gives 100 + 10 + 50 = 160; score 3 and a losing miss
     * gives -2, then 0.
     */
    public LetterSelectResult selectLetter(String letter) {
        char c = letter.charAt(0);
        boolean letterCorrect = StringsKt.indexOf(word.word, c, 0, false) >= 0;
        boolean gameWon = false;
        boolean gameLost = false;
        Boolean endOfGameResult = null;

        // Update keyboard (visual feedback)
        keyboardController.showLetter(letter, letterCorrect);

        // Update word display and handle scoring
        if (letterCorrect) {
            score += 10;
            // Its return value is the only source of a win.
            gameWon = wordController.revealLetter(letter);
        } else {
            score -= 5;
            gameLost = hangmanController.isGameLost();
        }

        // The win check comes before the loss check, and at most one branch runs. A loss sets the
        // score to 0, and both endings reveal the word.
        if (gameWon) {
            score += 50;
            endOfGameResult = true;
            wordController.revealWord();
        } else if (gameLost) {
            score = 0;
            endOfGameResult = false;
            wordController.revealWord();
        }

        // Both collaborators get the result on every guess, null included.
        keyboardController.setResult(endOfGameResult);
        hangmanController.setResult(endOfGameResult);

        return new LetterSelectResult(letterCorrect, endOfGameResult);
    }

    public void setWord(Word word) {
        Intrinsics.checkNotNullParameter(word, "word");
        this.word = word;
        // Lets the word be set before the collaborators are wired.
        if (wordController != null) {
            wordController.setWord(word.word);
        }
    }
}
