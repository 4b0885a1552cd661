/*
 * Implements LocalDataStore over two stores. HangmanDatabase DAOs hold games, words, categories,
 * scores and recent users. SharedPreferences, reached through GamePreferences, hold the current
 * user, settings and saved game state. Most write methods pass the caller's Continuation to the
 * DAO: if it returns COROUTINE_SUSPENDED that marker goes back up, and otherwise they return Unit.
 * Queries return the DAO result as is, and some observe methods wrap it with
 * CoroutineUtils.toFlow. Preference writes use apply(), which updates memory at once and writes to
 * disk in the background.
 */
package app.data.local;

import app.cache.word.GameDao;
import app.game.model.GamePlayers;
import app.game.model.PlayerScore;
import app.game.model.RecentUser;
import app.model.CharacterType;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;
import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.GameWordEntity;
import com.privovel.hangman.data.model.entities.local.ScoreEntity;
import com.privovel.hangman.data.model.entities.local.UserEntity;
import com.privovel.hangman.data.model.entities.local.WordEntity;
import com.privovel.hangman.data.services.HangmanDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

public final class HangmanLocalDataStore implements LocalDataStore {
    /**
     * Source of every DAO used here. Each method fetches the DAO it needs at call time instead of
     * keeping it.
     */
    public final HangmanDatabase database;

    public final GamePreferences preferences;

    public HangmanLocalDataStore(HangmanDatabase database, GamePreferences preferences) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.database = database;
        this.preferences = preferences;
    }

    /**
     * Stores only the id and username. The score on the entity is not written here; "user_score"
     * is written only by setUserScore. The method never suspends.
     */
    @Override
    public Object saveUser(UserEntity userEntity, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(userEntity, "user");
        preferences.sharedPreferences.edit()
                .putInt("user_id", userEntity.getId())
                .putString("username", userEntity.getUsername())
                .apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object markScoreSynced(int gameId, int userId, int round, Continuation<? super Unit> continuation) {
        // Passing the suspend marker back lets the caller's coroutine resume when the update
        // finishes. Unit is returned only when the DAO completed at once. The other write methods
        // follow the same pattern.
        Object result = database.getGameDao().markScoreSynced(gameId, userId, round, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int is a string resource id, resolved through the context to the preference name. The
     * stored set holds enum ordinals as decimal strings.
     */
    @Override
    public List<CharacterType> getCharacterTypes(int key) {
        // Starting from the empty set means a missing preference and a null result both fall into
        // the "all types" branch below.
        Set<String> savedModes = SetsKt.emptySet();
        Set<String> stringSet = preferences.sharedPreferences.getStringSet(
                preferences.context.getString(key),
                savedModes
        );
        if (stringSet != null) {
            savedModes = stringSet;
        }

        List<CharacterType> savedCharacterTypes;
        if (savedModes.isEmpty()) {
            // Nothing saved: all character types apply
            savedCharacterTypes = ArraysKt.toList(CharacterType.values());
        } else {
            ArrayList<Integer> modes = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(
                    savedModes,
                    10
            ));
            for (String item : savedModes) {
                Intrinsics.checkNotNullExpressionValue(
                        item,
                        "it"
                );
                // Each stored string must be a decimal integer. Any other text throws
                // NumberFormatException, and no types are returned.
                modes.add(Integer.parseInt(item));
            }

            ArrayList<CharacterType> modesList = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(
                    modes,
                    10
            ));
            for (Number index : modes) {
                int modeIndex = index.intValue();
                // An index outside 0..values().length-1 throws ArrayIndexOutOfBoundsException, and
                // reordering the enum changes what saved indexes mean. Example: {"0","2"} yields
                // the first and third character types, in the set's iteration order.
                modesList.add(CharacterType.values()[modeIndex]);
            }
            savedCharacterTypes = modesList;
        }
        return savedCharacterTypes;
    }

    @Override
    public String getSavedGameState(int gameId, String word) {
        // Stored as "word: state"; the state after ": " is returned only when the word matches.
        String savedState = preferences.sharedPreferences.getString(
                preferences.getGameStateKey(gameId),
                null
        );
        // With nothing stored, savedWord is null and the method returns null. A stored value with
        // no ':' makes substringBefore return "", which matches only an empty word.
        String savedWord = (savedState != null) ?
                StringsKt.substringBefore(
                        savedState,
                        ":",
                        ""
                ) :
                null;
        // Example: a stored "Apple: abc" read with word "apple" returns "abc", without the ": "
        // that saveGameState writes after the word. Any other word returns null.
        return (savedWord != null && savedWord.equalsIgnoreCase(word)) ?
                StringsKt.substringAfter(
                        savedState,
                        ": ",
                        savedState
                ) :
                null;
    }

    /**
     * The DAO call takes no continuation, so this method never suspends and returns Unit once that
     * call returns.
     */
    @Override
    public Object insertGame(GamePlayers game, Continuation<? super Unit> continuation) {
        database.getGameDao().insertGamePlayers(game);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertScore(ScoreEntity score, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().insertScore(score, (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the DAO result unchanged: either the score list or the suspend marker, which the
     * caller's coroutine then waits on.
     */
    @Override
    public Object getUnsyncedScores(Continuation<? super List<ScoreEntity>> continuation) {
        return database.getGameDao().getUnsyncedScores(continuation);
    }

    @Override
    public Object insertScores(List<ScoreEntity> scores, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().insertScores(scores, (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertCategories(List<CategoryEntity> categories, Continuation<? super Unit> continuation) {
        Object result = database.getCategoryDao().insertCategories(categories, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertWords(List<WordEntity> words, Continuation<? super Unit> continuation) {
        Object result = database.getWordDao().insertWords(words, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getRandomWord(Continuation<? super WordEntity> continuation) {
        return database.getWordDao().getRandomWord(continuation);
    }

    /**
     * The DAO result is wrapped by CoroutineUtils.toFlow and returned without suspending, so the
     * caller gets the flow at once. Rows are read as the flow is collected.
     */
    @Override
    public Object observePlayerScores(int gameId, Continuation<? super Flow<? extends List<PlayerScore>>> continuation) {
        return CoroutineUtils.toFlow(database.getGameDao().observePlayerScores(gameId));
    }

    @Override
    public Object getCategories(Continuation<? super List<CategoryEntity>> continuation) {
        return database.getCategoryDao().getAllCategories(continuation);
    }

    @Override
    public Object markCategoryWordsUnplayed(int categoryId, Continuation<? super Unit> continuation) {
        Object result = database.getWordDao().markCategoryWordsUnplayed(categoryId, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setGameOverMessage(int gameId, String gameOverMessage, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().setGameOverMessage(gameId, gameOverMessage, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getRecentUsers(Continuation<? super List<RecentUser>> continuation) {
        return database.getGameDao().getRecents(continuation);
    }

    /**
     * Unlike the other observe methods, the DAO's result is returned as is, without toFlow. This
     * call also never suspends.
     */
    @Override
    public Object observeGames(Continuation<? super Flow<? extends List<GamePlayers>>> continuation) {
        return database.getGameDao().observeAllGamePlayers();
    }

    @Override
    public Object markWordUsed(int wordId, Continuation<? super Unit> continuation) {
        Object result = database.getWordDao().markWordUsed(wordId, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object markAllWordsUnplayed(Continuation<? super Unit> continuation) {
        Object result = database.getWordDao().markAllWordsUnplayed(continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object observeGameWord(int gameId, Continuation<? super Flow<GameWordEntity>> continuation) {
        return CoroutineUtils.toFlow(database.getGameDao().observeGameWord(gameId));
    }

    @Override
    public Object getRandomWordOfCategory(int categoryId, Continuation<? super WordEntity> continuation) {
        return database.getWordDao().getRandomWordOfCategory(categoryId, continuation);
    }

    @Override
    public Object observeGame(int gameId, Continuation<? super Flow<GamePlayers>> continuation) {
        return CoroutineUtils.toFlow(database.getGameDao().observeGamePlayers(gameId));
    }

    /**
     * The DAO call takes no continuation, so the game entity comes back directly rather than
     * through the suspend protocol.
     */
    @Override
    public Object getGame(int gameId, Continuation<? super GameEntity> continuation) {
        return database.getGameDao().getGame(gameId);
    }

    @Override
    public Object insertGameWord(GameWordEntity word, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().insertGameWord(word, (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object saveRecentUsers(List<UserEntity> users, Continuation<? super Unit> continuation) {
        GameDao gameDao = database.getGameDao();
        // Each user becomes one RecentUser carrying 0 and 1 in its first and last fields, and the
        // input order is kept. Example: two users give two entries with their own ids and
        // usernames. The whole list then goes to the DAO in a single call.
        ArrayList<RecentUser> recentUsers = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(
                users,
                10
        ));
        for (UserEntity entity : users) {
            recentUsers.add(new RecentUser(
                    0,
                    entity.getId(),
                    entity.getUsername(),
                    1
            ));
        }
        Object result = gameDao.replaceRecentsInTransaction(
                recentUsers,
                continuation
        );
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertGameWords(List<GameWordEntity> gameWords, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().insertGameWords(gameWords, (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object markGameWordPlayed(int gameId, int round, Continuation<? super Unit> continuation) {
        Object result = database.getGameDao().markGameWordPlayed(gameId, round, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only writer of "user_score". getCurrentUser reads it back, with 0 as the
     * default.
     */
    @Override
    public void setUserScore(int score) {
        preferences.sharedPreferences.edit()
                .putInt("user_score", score)
                .apply();
    }

    /**
     * After removal, getSavedGameState returns null for this game whatever word is passed.
     */
    @Override
    public void clearGameState(int gameId) {
        preferences.sharedPreferences.edit()
                .remove(preferences.getGameStateKey(gameId))
                .apply();
    }

    /**
     * Overwrites any earlier state for the game. Example: game 5, word "apple" and state "abc"
     * store "apple: abc" under "game_state_5". A null word is written as the text "null".
     */
    @Override
    public void saveGameState(int gameId, String word, String gameState) {
        Intrinsics.checkNotNullParameter(gameState, "gameState");
        preferences.sharedPreferences.edit()
                .putString(
                        preferences.getGameStateKey(gameId),
                        word + ": " + gameState
                )
                .apply();
    }

    @Override
    public int getKeyboardType(int key) {
        // Uses the same resource-id key as getCharacterTypes, but the keyboard type is kept as a
        // string. A non-numeric value throws NumberFormatException; with nothing stored, "0"
        // gives 0.
        String keyboardType = preferences.sharedPreferences.getString(
                preferences.context.getString(key),
                "0"
        );
        return (keyboardType != null) ? Integer.parseInt(keyboardType) : 0;
    }

    /**
     * This is a one-way flag: nothing in this class clears it, so isMultiPlayerDone stays true
     * once set.
     */
    @Override
    public void setMultiPlayerDone() {
        preferences.sharedPreferences.edit()
                .putBoolean("multi_player_done", true)
                .apply();
    }

    @Override
    public boolean isMultiPlayerDone() {
        return preferences.sharedPreferences.getBoolean(
                "multi_player_done",
                false
        );
    }

    /**
     * The username decides whether a user exists. With no stored username this returns null even
     * if "user_id" or "user_score" are set. Otherwise a missing id or score reads as 0.
     */
    @Override
    public UserEntity getCurrentUser() {
        int id = preferences.sharedPreferences.getInt(
                "user_id",
                0
        );
        String username = preferences.sharedPreferences.getString(
                "username",
                null
        );
        int score = preferences.sharedPreferences.getInt(
                "user_score",
                0
        );

        return username != null ?
                new UserEntity(
                        id,
                        username,
                        score
                ) :
                null;
    }

    /**
     * The key is a string resource id resolved through the context, as in getCharacterTypes and
     * getKeyboardType.
     */
    @Override
    public boolean isSoundsEnabled(int key) {
        // With no stored flag, sounds are on.
        return preferences.sharedPreferences.getBoolean(
                preferences.context.getString(key),
                true
        );
    }
}
