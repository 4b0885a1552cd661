package app.cache.word;

import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.GameWordEntity;
import com.privovel.hangman.data.model.entities.local.PlayerEntity;
import com.privovel.hangman.data.model.entities.local.ScoreEntity;

import app.game.model.GamePlayers;
import app.game.model.PlayerScore;
import app.game.model.RecentUser;

import app.ui.hangman.CoroutineUtils;

import h.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GameDao {
    public abstract void deleteGamePlayers(List<Integer> gameIds);

    // Removes the players of the given games, then stores the updated scores
    public Object finishGame(List<RecentUser> list, h.p.d<? super m_2> continuation) {
        // Capacity comes from collectionSizeOrDefault, with 10 as the default. Duplicate game ids
        // are kept.
        ArrayList<Integer> gameIds = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(list, 10));
        Iterator<RecentUser> iterator = list.iterator();
        while (iterator.hasNext()) {
            int gameId = iterator.next().gameId;
            gameIds.add(new Integer(gameId));
        }
        // Deletion runs before the score update, and both run inline. The continuation is never
        // used, so this returns m_2.a directly. An empty list still reaches both calls.
        deleteGamePlayers(gameIds);
        updatePlayerScores(list);
        return m_2.a;
    }

    public abstract GameEntity getGame(int gameId);

    public abstract Object getGamePlayerIds(h.p.d<? super List<RecentUser>> continuation);

    public abstract long insertGame(GameEntity gameEntity);

    /**
     * Writes the game row before its players. The row ids returned by both inserts are discarded.
     * An empty player list stores only the game.
     */
    public void insertGamePlayers(GamePlayers gamePlayers) {
        h.r.c.j_2.e(gamePlayers, "gamePlayers");
        insertGame(gamePlayers.game);
        Iterator<PlayerEntity> iterator = gamePlayers.players.iterator();
        while (iterator.hasNext()) {
            insertPlayer(iterator.next());
        }
    }

    public abstract Object insertGameWord(GameWordEntity gameWordEntity, h.p.d<? super Long> continuation);

    public abstract Object insertGameWords(List<GameWordEntity> list, h.p.d<? super List<Long>> continuation);

    public abstract long insertPlayer(PlayerEntity playerEntity);

    public abstract Object insertScore(ScoreEntity scoreEntity, h.p.d<? super Long> continuation);

    public abstract Object insertScores(List<ScoreEntity> list, h.p.d<? super List<Long>> continuation);

    public abstract i.a.d2.c_2<List<GamePlayers>> observeAllGamePlayers();

    public abstract i.a.d2.c_2<GamePlayers> observeGamePlayers(int gameId);

    public abstract i.a.d2.c_2<List<PlayerScore>> observeGameWords(int gameId);

    public abstract Object updatePlayerScore(int playerId, int score, h.p.d<? super m_2> continuation);

    public abstract void updatePlayerScores(List<RecentUser> list);

    public abstract i.a.d2.c_2<GameWordEntity> observeGameWord(int gameId);

    public abstract Object getAllScores(h.p.d<? super List<ScoreEntity>> continuation);

    public abstract Object updateGameStatus(int gameId, String status, h.p.d<? super m_2> continuation);

    public abstract Object updateGameWordState(int gameId, int wordId, int state, h.p.d<? super m_2> continuation);
}
