package app.data.local;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;
import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.GameWordEntity;
import com.privovel.hangman.data.model.entities.local.ScoreEntity;
import com.privovel.hangman.data.model.entities.local.UserEntity;
import com.privovel.hangman.data.model.entities.local.WordEntity;

import app.game.model.GamePlayers;
import app.game.model.PlayerScore;
import app.game.model.RecentUser;
import app.model.GameMode;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Local persistence for the game. Methods taking a Continuation are Kotlin suspend functions seen
 * from Java: each returns COROUTINE_SUSPENDED or its result, which is Unit for writes. Methods
 * without one read or write preferences synchronously on the calling thread.
 */
public interface LocalDataStore {
    Object saveUser(UserEntity userEntity, Continuation<? super Unit> continuation);

    Object saveGameProgress(int sourceUserId, int targetUserId, int score, Continuation<? super Unit> continuation);

    List<GameMode> getGameCategories(int categoryId);

    /**
     * Returns the state saved by saveGameState for this word, or null when nothing is saved or the
     * saved word differs.
     */
    String getSavedGameState(int score, String word);

    Object insertGame(GamePlayers gamePlayers, Continuation<? super Unit> continuation);

    Object insertScore(ScoreEntity scoreEntity, Continuation<? super Unit> continuation);

    Object getAllScores(Continuation<? super List<ScoreEntity>> continuation);

    Object insertScores(List<ScoreEntity> list, Continuation<? super Unit> continuation);

    Object insertCategories(List<CategoryEntity> list, Continuation<? super Unit> continuation);

    Object insertWords(List<WordEntity> list, Continuation<? super Unit> continuation);

    Object getRandomWord(Continuation<? super WordEntity> continuation);

    Object observePlayers(int gameId, Continuation<? super Flow<? extends List<PlayerScore>>> continuation);

    Object getCategories(Continuation<? super List<CategoryEntity>> continuation);

    Object deleteWordById(int wordId, Continuation<? super Unit> continuation);

    Object updateGameUser(int gameId, String username, Continuation<? super Unit> continuation);

    Object getAllPlayers(Continuation<? super List<RecentUser>> continuation);

    Object observeGameStates(Continuation<? super Flow<? extends List<GamePlayers>>> continuation);

    Object deleteGame(int gameId, Continuation<? super Unit> continuation);

    Object deleteAllWords(Continuation<? super Unit> continuation);

    Object getGameWords(int gameId, Continuation<? super Flow<GameWordEntity>> continuation);

    /**
     * Replaces any earlier state saved for the same gameId; only one state per game is kept.
     */
    void saveGameState(int gameId, String word, String gameState);

    Object getWordById(int wordId, Continuation<? super WordEntity> continuation);

    Object observeGameState(int gameId, Continuation<? super Flow<GamePlayers>> continuation);

    void setUserScore(int score);

    Object getGame(int gameId, Continuation<? super GameEntity> continuation);

    Object insertGameWord(GameWordEntity gameWordEntity, Continuation<? super Unit> continuation);

    void setMultiPlayerDone();

    Object insertUsers(List<UserEntity> list, Continuation<? super Unit> continuation);

    Object insertGameWords(List<GameWordEntity> list, Continuation<? super Unit> continuation);

    Object updateGameScore(int sourceUserId, int targetUserId, Continuation<? super Unit> continuation);

    void clearGameState(int gameId);

    int getScore(int gameId);

    /**
     * Null when no user has been saved yet.
     */
    UserEntity getCurrentUser();

    boolean isGameActive(int score);

    boolean isMultiPlayerDone();
}
