package app.repository;

import app.model.Game;
import app.model.Score;
import app.model.User;
import app.model.Word;

import h.Result;
import h.Unit;
import h.p.Continuation;

import i.a.d2.c_2;

import java.util.List;

import org.json.JSONException;

/**
 * Methods that take a Continuation deliver their result through it. getText, clearCache, isOnline
 * and logEvent return directly.
 */
public interface GameRepository {
    String getText(int resId, String lang);

    Object getAllUsers(Continuation<? super List<User>> continuation);

    Object resetCategory(int categoryId, Continuation<? super Result<Unit>> continuation);

    Object getWords(int wordId, Continuation<? super c_2<? extends List<Score>>> continuation);
    Object getLevels(Continuation<? super c_2<? extends List<Game>>> continuation);
    Object getCategoryById(int categoryId, Continuation<? super c_2<Game>> continuation);
    Object getWord(int categoryId, Continuation<? super c_2<Word>> continuation);
    /**
     * isMulti and nrPlayers describe the mode. categoryId, word and guessCount describe the round
     * being saved.
     */
    Object saveScore(boolean isMulti, int nrPlayers, int categoryId, int word, int guessCount, Continuation<? super Result<Boolean>> continuation);
    Object submitAnswers(int gameId, List<User> players, Continuation<? super Result<Integer>> continuation);

    void clearCache(int gameId);

    boolean isOnline();
    void logEvent(int userId, String event, String details);

    Object updateName(int userId, String name, Continuation<? super Unit> continuation);
    /**
     * Declared to throw JSONException when responseBody cannot be parsed.
     */
    Object parseResponse(String responseBody, Continuation<? super Unit> continuation) throws JSONException;

    Object isNameTaken(String name, Continuation<? super Boolean> continuation);
}
