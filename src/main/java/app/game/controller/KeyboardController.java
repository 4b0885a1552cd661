/*
 * Keyboard side: clears keys, marks guessed letters, switches layout, shows results.
 */
package app.game.controller;

public interface KeyboardController {
    void clear();
    void showLetter(String letter, boolean correct);
    void setKeyboardLayout(int keyboardType);
    void setResult(Boolean endOfGameResult);
}
