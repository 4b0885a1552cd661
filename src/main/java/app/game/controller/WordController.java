/*
 * Word side of a round: sets the word, reveals one letter or all.
 */
package app.game.controller;

public interface WordController {
    void revealWord();
    boolean revealLetter(String letter);
    void setWord(String word);
}
