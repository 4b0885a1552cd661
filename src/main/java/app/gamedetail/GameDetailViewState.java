/*
 * Holds one snapshot of the game detail screen in fourteen public final fields, all set once by
 * the constructor and never reassigned. The no-argument constructor gives the starting state. copy
 * builds a new state from an old one by choosing, field by field through a bit mask, whether to
 * keep the old value or take a passed one. equals, hashCode and toString all cover the same
 * fourteen fields, so two states built from equal values compare equal and hash alike.
 */
package app.gamedetail;

import app.model.Category;
import app.model.Game;
import app.model.Score;
import app.model.User;
import app.model.Word;
import app.mvi.ViewState;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Represents the state of all the UI elements on the game detail screen. */
public final class GameDetailViewState implements ViewState {
    public final Category category;
    public final List<Category> categories;
    public final int gameId;
    public final List<User> users;
    public final boolean findingUser;
    /**
     * Boxed so it can be null, which is what the default state uses.
     */
    public final Integer findUserError;
    public final Game game;
    public final List<Score> scores;
    public final Word word;
    public final String gameOverMessage;
    public final List<User> recentUsers;
    public final boolean amIOut;
    public final boolean displayInstructions;
    /**
     * The default state starts this at 1, not 0.
     */
    public final int myNextRound;

    /**
     * Default state: null category, word and game-over message, gameId 0, Game.EMPTY, all flags
     * false and myNextRound 1. The lists are Collections.emptyList(), which cannot be modified.
     */
    public GameDetailViewState() {
        this(null, Collections.emptyList(), 0, Collections.emptyList(), false, null, Game.EMPTY,
                Collections.emptyList(), null, null, Collections.emptyList(), false, false, 1);
    }

    /**
     * Arguments are stored as given, with no null check or copy, so lists are held by reference
     * and later changes to a caller's list show through this state.
     */
    public GameDetailViewState(Category category, List<Category> categories, int gameId, List<User> users,
            boolean findingUser, Integer findUserError, Game game, List<Score> scores, Word word,
            String gameOverMessage, List<User> recentUsers, boolean amIOut, boolean displayInstructions,
            int myNextRound) {
        this.category = category;
        this.categories = categories;
        this.gameId = gameId;
        this.users = users;
        this.findingUser = findingUser;
        this.findUserError = findUserError;
        this.game = game;
        this.scores = scores;
        this.word = word;
        this.gameOverMessage = gameOverMessage;
        this.recentUsers = recentUsers;
        this.amIOut = amIOut;
        this.displayInstructions = displayInstructions;
        this.myNextRound = myNextRound;
    }

    /**
     * Returns a copy of {@code state}. Every set bit of {@code mask} keeps the matching field of
     * {@code state}; every clear bit takes the passed value instead.
     */
    public static GameDetailViewState copy(GameDetailViewState state, Category category,
            List<Category> categories, int gameId, List<User> users, boolean findingUser, Integer findUserError,
            Game game, List<Score> scores, Word word, String gameOverMessage, List<User> recentUsers,
            boolean amIOut, boolean displayInstructions, int myNextRound, int mask) {
        // The bits follow constructor order: bit value 1 << n keeps the n-th field, from 1 for
        // category through 0x40 for game to 0x2000 for myNextRound. For example, mask 0x3FFF keeps
        // all fourteen fields and yields a state equal to state. Mask 0x3FBF (0x3FFF with 0x40
        // cleared) replaces only game.
        Category newCategory = (mask & 1) != 0 ? state.category : category;
        List<Category> newCategories;
        if ((mask & 2) != 0) {
            newCategories = state.categories;
        } else {
            newCategories = categories;
        }
        int newGameId = (mask & 4) != 0 ? state.gameId : gameId;
        List<User> newUsers;
        if ((mask & 8) != 0) {
            newUsers = state.users;
        } else {
            newUsers = users;
        }
        boolean newFindingUser = (mask & 0x10) != 0 ? state.findingUser : findingUser;
        Integer newFindUserError = (mask & 0x20) != 0 ? state.findUserError : findUserError;
        Game newGame;
        if ((mask & 0x40) != 0) {
            newGame = state.game;
        } else {
            newGame = game;
        }
        List<Score> newScores;
        if ((mask & 0x80) != 0) {
            newScores = state.scores;
        } else {
            newScores = scores;
        }
        Word newWord = (mask & 0x100) != 0 ? state.word : word;
        String newGameOverMessage = (mask & 0x200) != 0 ? state.gameOverMessage : gameOverMessage;
        List<User> newRecentUsers;
        if ((mask & 0x400) != 0) {
            newRecentUsers = state.recentUsers;
        } else {
            newRecentUsers = recentUsers;
        }
        boolean newAmIOut = (mask & 0x800) != 0 ? state.amIOut : amIOut;
        boolean newDisplayInstructions = (mask & 0x1000) != 0 ? state.displayInstructions : displayInstructions;
        int newMyNextRound = (mask & 0x2000) != 0 ? state.myNextRound : myNextRound;
        // Bits above 0x2000 are ignored. state is read only for set bits, so with mask 0 it may be
        // null and the result is built purely from the passed values.
        return new GameDetailViewState(newCategory, newCategories, newGameId, newUsers, newFindingUser,
                newFindUserError, newGame, newScores, newWord, newGameOverMessage, newRecentUsers, newAmIOut,
                newDisplayInstructions, newMyNextRound);
    }

    @Override
    public boolean equals(Object o) {
        // Identical references return true at once. Otherwise reference fields are compared
        // null-safely with Objects.equals, which compares lists element by element, and primitives
        // are compared with ==.
        if (this != o) {
            if (o instanceof GameDetailViewState) {
                GameDetailViewState other = (GameDetailViewState) o;
                if (Objects.equals(category, other.category) && Objects.equals(categories, other.categories)
                        && gameId == other.gameId && Objects.equals(users, other.users)
                        && findingUser == other.findingUser && Objects.equals(findUserError, other.findUserError)
                        && Objects.equals(game, other.game) && Objects.equals(scores, other.scores)
                        && Objects.equals(word, other.word) && Objects.equals(gameOverMessage, other.gameOverMessage)
                        && Objects.equals(recentUsers, other.recentUsers) && amIOut == other.amIOut
                        && displayInstructions == other.displayInstructions && myNextRound == other.myNextRound) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from category's hash and, for each later field, adds its hash and multiplies by
        // 31; the last field, myNextRound, is added without a multiply. Null counts as 0 and
        // booleans as 1 or 0, so states equal under equals get equal hashes.
        int result = (category != null ? category.hashCode() : 0) * 31;
        result = (result + (categories != null ? categories.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(gameId)) * 31;
        result = (result + (users != null ? users.hashCode() : 0)) * 31;
        result = (result + (findingUser ? 1 : 0)) * 31;
        result = (result + (findUserError != null ? findUserError.hashCode() : 0)) * 31;
        result = (result + (game != null ? game.hashCode() : 0)) * 31;
        result = (result + (scores != null ? scores.hashCode() : 0)) * 31;
        result = (result + (word != null ? word.hashCode() : 0)) * 31;
        result = (result + (gameOverMessage != null ? gameOverMessage.hashCode() : 0)) * 31;
        result = (result + (recentUsers != null ? recentUsers.hashCode() : 0)) * 31;
        result = (result + (amIOut ? 1 : 0)) * 31;
        result = (result + (displayInstructions ? 1 : 0)) * 31;
        return Integer.hashCode(myNextRound) + result;
    }

    @Override
    public String toString() {
        // Produces "GameDetailViewState(category=..., ..., myNextRound=...)" listing every field
        // in constructor order.
        return new StringBuilder("GameDetailViewState(category=").append(category).append(", categories=")
                .append(categories).append(", gameId=").append(gameId).append(", users=").append(users)
                .append(", findingUser=").append(findingUser).append(", findUserError=").append(findUserError)
                .append(", game=").append(game).append(", scores=").append(scores).append(", word=").append(word)
                .append(", gameOverMessage=").append(gameOverMessage).append(", recentUsers=").append(recentUsers)
                .append(", amIOut=").append(amIOut).append(", displayInstructions=").append(displayInstructions)
                .append(", myNextRound=").append(myNextRound).append(")").toString();
    }
}
