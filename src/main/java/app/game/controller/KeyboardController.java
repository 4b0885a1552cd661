package app.game.controller;

/**
 * showLetter gets the full letter string and whether the guess was correct.
 */
public interface KeyboardController {
    void clear();
    void showLetter(String letter, boolean correct);
    void setKeyboardLayout(int layoutFile);
    void setResult(Boolean endOfGameResult);
}
