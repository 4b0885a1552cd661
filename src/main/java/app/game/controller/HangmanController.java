/*
 * Hangman side of a round: reports a loss, takes the result, resets.
 */
package app.game.controller;

public interface HangmanController {
    boolean isGameLost();
    void setResult(Boolean endOfGameResult);
    void reset();
}
