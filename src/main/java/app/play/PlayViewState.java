/*
 * A snapshot of the play screen with final fields: two ids, the score, the current word, and flags
 * for the end of the game and for showing next. copy$default builds a changed state by keeping
 * each field whose mask bit is set and replacing the rest. The masked constructor uses the same
 * bits to fill fields with defaults instead. Equality and hashing cover all six fields.
 */
package app.play;

import app.model.Word;
import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class PlayViewState implements ViewState {
    public final int categoryId;
    public final boolean displayNext;
    public final boolean gameEnd;
    public final int gameId;
    public final int score;
    public final Word word;

    public PlayViewState() {
        // Mask 63 sets all six bits, so the defaults 0, 0, 0, null, false and false apply, and the
        // values passed in are ignored.
        this(0, 0, 0, null, false, false, 63);
    }

    // Copies the state, taking each field whose bit is set in the mask from the given state
    public static PlayViewState copy$default(PlayViewState state, int newGameId, int newCategoryId, int newScore, Word newWord, boolean newGameEnd, boolean newDisplayNext, int mask) {
        // The bits match the masked constructor: 1 gameId, 2 categoryId, 4 score, 8 word, 16
        // gameEnd, 32 displayNext. For example, mask 59 sets every bit except 4, so the copy keeps
        // all of state except score, which takes newScore. state must not be null.
        int gameId = (mask & 1) != 0 ? state.gameId : newGameId;
        int categoryId = (mask & 2) != 0 ? state.categoryId : newCategoryId;
        int score = (mask & 4) != 0 ? state.score : newScore;
        Word word = (mask & 8) != 0 ? state.word : newWord;
        boolean gameEnd = (mask & 16) != 0 ? state.gameEnd : newGameEnd;
        boolean displayNext = (mask & 32) != 0 ? state.displayNext : newDisplayNext;
        return new PlayViewState(gameId, categoryId, score, word, gameEnd, displayNext);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlayViewState) && this.gameId == ((PlayViewState) obj).gameId && this.categoryId == ((PlayViewState) obj).categoryId && this.score == ((PlayViewState) obj).score && Intrinsics.areEqual(this.word, ((PlayViewState) obj).word) && this.gameEnd == ((PlayViewState) obj).gameEnd && this.displayNext == ((PlayViewState) obj).displayNext;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier hash over gameId, categoryId, score, word, gameEnd and
        // displayNext, in that order. An all-default state hashes to 0, and gameId 1 with every
        // other field at its default gives 31^5 = 28629151.
        int gameIdHash = Integer.hashCode(this.gameId) * 31;
        int categoryIdHash = (gameIdHash + Integer.hashCode(this.categoryId)) * 31;
        int scoreHash = (categoryIdHash + Integer.hashCode(this.score)) * 31;
        Word word = this.word;
        int wordHash = (scoreHash + (word != null ? word.hashCode() : 0)) * 31;
        boolean gameEnd = this.gameEnd;
        // displayNextBit starts at 1 and is reset to 0 only when displayNext is false, so each
        // boolean adds 1 or 0.
        int displayNextBit = 1;
        int gameEndBit = gameEnd ? 1 : 0;
        int gameEndHash = (wordHash + gameEndBit) * 31;
        boolean displayNext = this.displayNext;
        if (!displayNext) {
            displayNextBit = displayNext ? 1 : 0;
        }
        return gameEndHash + displayNextBit;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlayViewState(gameId=");
        sb.append(this.gameId);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", ");
        sb.append("score=");
        sb.append(this.score);
        sb.append(", word=");
        sb.append(this.word);
        sb.append(", gameEnd=");
        sb.append(this.gameEnd);
        sb.append(", displayNext=");
        sb.append(this.displayNext);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of the mask reset gameId, categoryId, score, word, gameEnd and
     * displayNext to 0, null or false. A clear bit keeps the passed value.
     */
    public PlayViewState(int gameId, int categoryId, int score, Word word, boolean gameEnd, boolean displayNext, int mask) {
        gameId = (mask & 1) != 0 ? 0 : gameId;
        categoryId = (mask & 2) != 0 ? 0 : categoryId;
        score = (mask & 4) != 0 ? 0 : score;
        gameEnd = (mask & 16) != 0 ? false : gameEnd;
        displayNext = (mask & 32) != 0 ? false : displayNext;
        this.gameId = gameId;
        this.categoryId = categoryId;
        this.score = score;
        // word is set here rather than with the other fields above, but it follows the same rule:
        // bit 8 gives null.
        this.word = (mask & 8) != 0 ? null : word;
        this.gameEnd = gameEnd;
        this.displayNext = displayNext;
    }

    public PlayViewState(int gameId, int categoryId, int score, Word word, boolean gameEnd, boolean displayNext) {
        this.gameId = gameId;
        this.categoryId = categoryId;
        this.score = score;
        this.word = word;
        this.gameEnd = gameEnd;
        this.displayNext = displayNext;
    }
}
