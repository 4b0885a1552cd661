/*
 * Declares the storage operations for games, players, game words, scores and recent users. Most
 * methods are abstract, and only two are concrete. replaceRecentsInTransaction collects the user
 * ids from the given recents, deletes those users' recents, then inserts the list.
 * insertGamePlayers inserts the game row and then each player in list order. Suspending methods
 * return Object and deliver their result through a Continuation, while the observe methods return
 * a Flow.
 */
package app.cache.word;

import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.GameWordEntity;
import com.privovel.hangman.data.model.entities.local.PlayerEntity;
import com.privovel.hangman.data.model.entities.local.ScoreEntity;

import app.game.model.GamePlayers;
import app.game.model.PlayerScore;
import app.game.model.RecentUser;

import app.ui.hangman.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GameDao {
    /**
     * Deletes recents by user id. replaceRecentsInTransaction calls it with the ids taken from the
     * list it is about to insert.
     */
    public abstract void deleteRecentsByUserIds(List<Integer> userIds);

    // Removes the given users from the recents, then stores them again as the newest recents
    public Object replaceRecentsInTransaction(List<RecentUser> list, Continuation<? super Unit> continuation) {
        // Capacity comes from collectionSizeOrDefault, with 10 as the default. Duplicate user ids
        // are kept.
        ArrayList<Integer> userIds = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(list, 10));
        // Copies each user id in list order. For recents with users 4, 7, 4 the id list is [4, 7,
        // 4].
        Iterator<RecentUser> iterator = list.iterator();
        while (iterator.hasNext()) {
            int userId = iterator.next().userId;
            userIds.add(new Integer(userId));
        }
        // Deletion runs before the insert, and both run inline. The continuation is never
        // used, so this returns Unit.INSTANCE directly. An empty list still reaches both calls.
        deleteRecentsByUserIds(userIds);
        insertRecents(list);
        return Unit.INSTANCE;
    }

    /**
     * Synchronous lookup of one game by id, with no continuation.
     */
    public abstract GameEntity getGame(int gameId);

    public abstract Object getRecents(Continuation<? super List<RecentUser>> continuation);

    public abstract long insertGame(GameEntity gameEntity);

    public void insertGamePlayers(GamePlayers gamePlayers) {
        // Fails at once on a null argument, before any row is written.
        Intrinsics.checkNotNullParameter(gamePlayers, "gamePlayers");
        // The game goes in before its players, and the row id returned here is not used. Each
        // PlayerEntity is therefore inserted exactly as given.
        insertGame(gamePlayers.game);
        Iterator<PlayerEntity> iterator = gamePlayers.players.iterator();
        while (iterator.hasNext()) {
            // Players are inserted one at a time in list order, and each returned id is discarded.
            // An empty player list stores only the game.
            insertPlayer(iterator.next());
        }
    }

    public abstract Object insertGameWord(GameWordEntity gameWordEntity, Continuation<? super Long> continuation);

    /**
     * Batch insert; the continuation receives a list of ids.
     */
    public abstract Object insertGameWords(List<GameWordEntity> gameWords, Continuation<? super List<Long>> continuation);

    public abstract long insertPlayer(PlayerEntity playerEntity);

    public abstract Object insertScore(ScoreEntity scoreEntity, Continuation<? super Long> continuation);

    /**
     * Batch form of insertScore; the continuation receives a list of ids.
     */
    public abstract Object insertScores(List<ScoreEntity> scores, Continuation<? super List<Long>> continuation);

    public abstract Flow<List<GamePlayers>> observeAllGamePlayers();

    public abstract Flow<GamePlayers> observeGamePlayers(int gameId);

    /**
     * Emits the score list for one game as a Flow.
     */
    public abstract Flow<List<PlayerScore>> observePlayerScores(int gameId);

    /**
     * Identifies a game word by both gameId and round.
     */
    public abstract Object markGameWordPlayed(int gameId, int round, Continuation<? super Unit> continuation);

    /**
     * Used by replaceRecentsInTransaction after the matching user ids have been deleted.
     */
    public abstract void insertRecents(List<RecentUser> recents);

    public abstract Flow<GameWordEntity> observeGameWord(int gameId);

    /**
     * Paired with markScoreSynced: scores read here are later marked one by one by game, user and
     * round.
     */
    public abstract Object getUnsyncedScores(Continuation<? super List<ScoreEntity>> continuation);

    public abstract Object setGameOverMessage(int gameId, String gameOverMessage, Continuation<? super Unit> continuation);

    /**
     * Identifies a single score by gameId, userId and round together.
     */
    public abstract Object markScoreSynced(int gameId, int userId, int round, Continuation<? super Unit> continuation);
}
