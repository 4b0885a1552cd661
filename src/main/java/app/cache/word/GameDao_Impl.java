/*
 * Keeps a round-based game's local data in SQLite through Room: games, the word for each round,
 * players, per-round scores and a short list of recent users. Insertion adapters and reusable
 * update statements are built once in the constructor over the shared database, and each write
 * runs inside its own transaction. Suspend methods go through Room's coroutine executor, and
 * blocking methods run on the caller's thread. Reads either return once or return Flows that rerun
 * their query whenever a named table changes. Game reads with a category and a player list scan
 * the games cursor twice, and the two relationship helpers fill in the related rows between the
 * passes.
 */
package app.cache.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.game.model.GamePlayers;
import app.game.model.PlayerScore;
import app.game.model.RecentUser;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;
import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.GameWordEntity;
import com.privovel.hangman.data.model.entities.local.PlayerEntity;
import com.privovel.hangman.data.model.entities.local.ScoreEntity;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GameDao_Impl extends GameDao {
      /**
       * Database shared by every adapter, statement and query in this class. Transactions begin
       * and end on it, and its change tracking of the named tables drives the Flows.
       */
      public final RoomDatabase __db;
  /**
   * Writes game_words rows. OR IGNORE means a row that breaks a key or constraint is skipped
   * instead of failing, so a batch insert carries on past duplicates.
   */
  public final EntityInsertionAdapter<GameWordEntity> gameWordInsertionAdapter;

  /**
   * Writes games rows. OR ABORT makes a clash throw, and because the exception skips
   * setTransactionSuccessful, the surrounding transaction rolls back.
   */
  public final EntityInsertionAdapter<GameEntity> gameInsertionAdapter;

  /**
   * Writes players rows. An id of 0 is sent to the database as NULL, and a clash on any other id
   * aborts.
   */
  public final EntityInsertionAdapter<PlayerEntity> playerInsertionAdapter;

  /**
   * Writes scores rows. Its OR REPLACE clause is the only one among these adapters that overwrites
   * an existing row.
   */
  public final EntityInsertionAdapter<ScoreEntity> scoreInsertionAdapter;

  /**
   * Writes recents rows. Like players, it turns an id of 0 into NULL and aborts on a clash.
   */
  public final EntityInsertionAdapter<RecentUser> recentInsertionAdapter;

  /**
   * Reusable update statement. Each caller acquires it, binds its arguments, executes it and
   * releases it in a finally block, so two callers never share one binding.
   */
  public final SharedSQLiteStatement updateScoreSyncedStatement;

  public final SharedSQLiteStatement updateWordPlayedStatement;

  public final SharedSQLiteStatement updateGameMessageStatement;

  /**
   * Every adapter and statement is tied to the same database. Each createQuery supplies the SQL
   * that its object compiles when it is acquired.
   */
  public GameDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.gameWordInsertionAdapter = new EntityInsertionAdapter<GameWordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `game_words` (`gameId`,`round`,`wordId`,`word`,`categoryId`,`played`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameWordEntity value) {
        // Bind positions follow the column order in the INSERT text, so a new column has to be
        // added to both in the same position.
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getRound());
        stmt.bindLong(3, value.getWordId());
        if (value.getWord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWord());
        }
        stmt.bindLong(5, value.getCategoryId());
        final int _tmp;
        // played is stored as 1 or 0. observeGameWord reads any nonzero value back as true and
        // only returns rows whose value is 0.
        _tmp = value.getPlayed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.gameInsertionAdapter = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `games` (`id`,`categoryId`,`started`,`gameOverMessage`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getStarted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStarted());
        }
        if (value.getGameOverMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameOverMessage());
        }
      }
    };
    this.playerInsertionAdapter = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity created with id 0 is inserted
        // without an explicit id value.
        return "INSERT OR ABORT INTO `players` (`id`,`gameId`,`userId`,`username`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerEntity value) {
        // Any id other than 0 is inserted as given, so reusing an existing id hits OR ABORT and
        // throws.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getUserId());
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
      }
    };
    this.scoreInsertionAdapter = new EntityInsertionAdapter<ScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // A clash replaces the whole row, so writing a score again with synced false puts it back
        // into the unsynced set read by getUnsyncedScores.
        return "INSERT OR REPLACE INTO `scores` (`gameId`,`userId`,`round`,`wordId`,`score`,`correct`,`synced`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getRound());
        stmt.bindLong(4, value.getWordId());
        stmt.bindLong(5, value.getScore());
        final int _tmp;
        // Booleans become 1 or 0. getUnsyncedScores turns them back with a nonzero test.
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        // synced false is stored as 0, which is the value getUnsyncedScores selects on.
        _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.recentInsertionAdapter = new EntityInsertionAdapter<RecentUser>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as for players: an id of 0 is inserted as NULL.
        return "INSERT OR ABORT INTO `recents` (`id`,`userId`,`username`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentUser value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
      }
    };
    this.updateScoreSyncedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on gameId, userId and round only, so every score row sharing those three values
        // is marked, whatever its wordId.
        final String _query = "UPDATE scores SET synced = 1 WHERE gameId = ? AND userId = ? AND round = ?";
        return _query;
      }
    };
    this.updateWordPlayedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every word row for the given game and round. observeGameWord skips played rows, so
        // its Flow moves on to the next unplayed round.
        final String _query = "UPDATE game_words SET played = 1 WHERE gameId = ? AND round = ?";
        return _query;
      }
    };
    this.updateGameMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null message is bound as NULL and clears the column. A gameId with no matching game
        // changes no rows and raises nothing.
        final String _query = "UPDATE games SET gameOverMessage = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertGameWord(final GameWordEntity gameWord, Continuation<? super Long> p1) {
    // The true argument has Room run the callable on its transaction dispatcher. The callable
    // still opens and closes its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The id is read inside the transaction. If the insert throws, setTransactionSuccessful
          // is skipped and endTransaction rolls the work back.
          final Long _result = gameWordInsertionAdapter.insertAndReturnId(gameWord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertGameWords(final List<GameWordEntity> gameWords,
      Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Returns one id for each input entity, in input order. All inserts share one
          // transaction, so an exception part way through leaves none of the batch stored.
          final List<Long> _result = gameWordInsertionAdapter.insertAndReturnIdsList(gameWords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public long insertGame(final GameEntity game) {
    // Blocking write. The two asserts throw if it is called on the main thread or while a
    // coroutine-held transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new games row.
      final long _result = gameInsertionAdapter.insertAndReturnId(game);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPlayer(final PlayerEntity player) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The returned row id tells a caller who passed id 0 which row was stored.
      final long _result = playerInsertionAdapter.insertAndReturnId(player);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertScore(final ScoreEntity score, Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // With OR REPLACE, a score whose key already exists overwrites the old row, and the
          // returned id belongs to the new row.
          final Long _result = scoreInsertionAdapter.insertAndReturnId(score);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertScores(final List<ScoreEntity> scores, Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // If a batch holds the same key twice, the later entity wins, because the inserts run in
          // list order and each replaces the row before it.
          final List<Long> _result = scoreInsertionAdapter.insertAndReturnIdsList(scores);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void insertRecents(final List<RecentUser> recents) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insert returns no ids. A clash on any id aborts the statement, and through the transaction
      // none of the list is kept.
      recentInsertionAdapter.insert(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object setGameOverMessage(final int gameId, final String gameOverMessage,
      Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The finally below
        // releases it even when the update throws.
        final SupportSQLiteStatement _stmt = updateGameMessageStatement.acquire();
        if (gameOverMessage == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gameOverMessage);
        }
        _stmt.bindLong(2, gameId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The count of affected rows is thrown away, so the caller cannot tell whether the game
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          updateGameMessageStatement.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object markGameWordPlayed(final int gameId, final int round,
      Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound in the order of the placeholders: gameId first, then round.
        final SupportSQLiteStatement _stmt = updateWordPlayedStatement.acquire();
        _stmt.bindLong(1, gameId);
        _stmt.bindLong(2, round);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          updateWordPlayedStatement.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object markScoreSynced(final int gameId, final int userId, final int round,
      Continuation<? super Unit> p3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds gameId, userId and round to the three placeholders in that order.
        final SupportSQLiteStatement _stmt = updateScoreSyncedStatement.acquire();
        _stmt.bindLong(1, gameId);
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, round);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          updateScoreSyncedStatement.release(_stmt);
        }
      }
    }, p3);
  }

  @Override
  public Object getUnsyncedScores(Continuation<? super List<ScoreEntity>> p1) {
    // Selects every score stored with synced false and not yet passed to markScoreSynced. A score
    // rewritten through insertScore with synced false shows up here again.
    final String _sql = "SELECT * FROM scores WHERE synced = 0";
    // The pooled query takes no arguments, and the finally returns it to the pool after this
    // single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room cancels this signal if the calling coroutine is cancelled, which aborts the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a plain read that does not go to the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScoreEntity>>() {
      @Override
      public List<ScoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // The list is sized from the row count. No unsynced rows gives an empty list, never
          // null.
          final List<ScoreEntity> _result = new ArrayList<ScoreEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScoreEntity _item;
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpRound;
            _tmpRound = _cursor.getInt(_cursorIndexOfRound);
            final int _tmpWordId;
            _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final boolean _tmpCorrect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCorrect);
            // Any nonzero stored value reads as true, matching the 1 written for true by
            // scoreInsertionAdapter.
            _tmpCorrect = _tmp != 0;
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ScoreEntity(_tmpGameId,_tmpUserId,_tmpRound,_tmpWordId,_tmpScore,_tmpCorrect,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public GameEntity getGame(final int gameId) {
    // Blocking single read. It returns null when no game has that id, and only the first matching
    // row is used.
    final String _sql = "SELECT * FROM games WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Throws if a coroutine-held transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfGameOverMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOverMessage");
      final GameEntity _result;
      // Example: a row (5, 2, NULL, NULL) becomes GameEntity(5, 2, null, null). Nullable text
      // columns are checked with isNull before getString.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpStarted;
        if (_cursor.isNull(_cursorIndexOfStarted)) {
          _tmpStarted = null;
        } else {
          _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
        }
        final String _tmpGameOverMessage;
        if (_cursor.isNull(_cursorIndexOfGameOverMessage)) {
          _tmpGameOverMessage = null;
        } else {
          _tmpGameOverMessage = _cursor.getString(_cursorIndexOfGameOverMessage);
        }
        _result = new GameEntity(_tmpId,_tmpCategoryId,_tmpStarted,_tmpGameOverMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<GamePlayers> observeGamePlayers(int gameId) {
    // The query and its argument are prepared once here and reused on every rerun of the Flow
    // below.
    final String _sql = "SELECT * FROM games WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // categories, players and games are all listed because the result draws on all three. A write
    // to any of them reruns the callable and emits a fresh value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories","players","games"}, new Callable<GamePlayers>() {
      @Override
      public GamePlayers call() throws Exception {
        // The cursor is read in two passes below: first for keys, then for the rows themselves.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfGameOverMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOverMessage");
          // First pass: each game's categoryId is stored with a null placeholder, and its id with
          // an empty player list. Each key is kept once, however many rows share it.
          final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>(10);
          final LongSparseArray<ArrayList<PlayerEntity>> _collectionPlayer = new LongSparseArray<ArrayList<PlayerEntity>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
            _collectionCategory.put(_tmpKey, null);
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpRelation = _collectionPlayer.get(_tmpKey_1);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<PlayerEntity>();
              _collectionPlayer.put(_tmpKey_1, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the second pass starts from the top.
          _cursor.moveToPosition(-1);
          // Order matters here. Both maps must already hold every key before these calls. They
          // then swap placeholders for categories and append players to the lists.
          __fetchRelationshipCategories(_collectionCategory);
          __fetchRelationshipPlayers(_collectionPlayer);
          final GamePlayers _result;
          if(_cursor.moveToFirst()) {
            final GameEntity _tmpGame;
            // A row whose four game columns are all NULL yields a null game. Otherwise each
            // nullable text column is read on its own.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfStarted) && _cursor.isNull(_cursorIndexOfGameOverMessage))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpStarted;
              if (_cursor.isNull(_cursorIndexOfStarted)) {
                _tmpStarted = null;
              } else {
                _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
              }
              final String _tmpGameOverMessage;
              if (_cursor.isNull(_cursorIndexOfGameOverMessage)) {
                _tmpGameOverMessage = null;
              } else {
                _tmpGameOverMessage = _cursor.getString(_cursorIndexOfGameOverMessage);
              }
              _tmpGame = new GameEntity(_tmpId,_tmpCategoryId,_tmpStarted,_tmpGameOverMessage);
            }  else  {
              _tmpGame = null;
            }
            final CategoryEntity _tmpCategory;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfCategoryId);
            // Null when no categories row has this id, because the placeholder from the first pass
            // stays null.
            _tmpCategory = _collectionCategory.get(_tmpId_1);
            final ArrayList<PlayerEntity> _tmpPlayersCollection;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpPlayersInner = _collectionPlayer.get(_tmpId_2);
            // Fallback for an id the first pass did not register. In practice every id on the
            // cursor was registered, so the filled list is used.
            if (_tmpPlayersInner == null) {
              _tmpPlayersInner = new ArrayList<PlayerEntity>();
            }
            _tmpPlayersCollection = _tmpPlayersInner;
            // Example: game 7 in category 3 with players A and B gives GamePlayers(game 7,
            // category 3, [A, B]). A game with no players gets an empty list, not null.
            _result = new GamePlayers(_tmpGame,_tmpCategory,_tmpPlayersCollection);
          } else {
            // When no game has this id, the Flow emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized. The Flow reruns the
      // same bound query on every table change, so it cannot be released after one run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteRecentsByUserIds(final List<Integer> userIds) {
    // Throws if a coroutine-held transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM recents WHERE userId IN (");
    final int _inputSize = userIds.size();
    // Adds one placeholder per user id. For example, ids [4, 9] give "DELETE FROM recents WHERE
    // userId IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String sql = _stringBuilder.toString();
    // Compiled fresh on every call, because the number of placeholders depends on the size of the
    // list.
    SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    int _argIndex = 1;
    for (Integer _item : userIds) {
      // A null entry is bound as NULL. Under IN it matches no row, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGamePlayers(final GamePlayers gamePlayers) {
    // Runs the inherited multi-step insert inside one transaction, so its writes commit together
    // or roll back together on an exception.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      super.insertGamePlayers(gamePlayers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getRecents(Continuation<? super List<RecentUser>> p0) {
    // Returns at most 10 recents, highest ids first.
    final String _sql = "SELECT * FROM recents ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentUser>>() {
      @Override
      public List<RecentUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final List<RecentUser> _result = new ArrayList<RecentUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentUser _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _item = new RecentUser(_tmpId,_tmpUserId,_tmpUsername);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object replaceRecentsInTransaction(final List<RecentUser> recents,
      Continuation<? super Unit> p1) {
    // runs the inherited implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, new Function1() {
      @Override
      public Object invoke(Object continuation) {
        // The continuation supplied by withTransaction is handed on to the inherited method, so
        // that method runs inside the transaction.
        GameDao_Impl.super.replaceRecentsInTransaction(recents, (Continuation) continuation);
        return Unit.INSTANCE;
      }
    }, p1);
  }

  @Override
  public Flow<List<PlayerScore>> observePlayerScores(int gameId) {
    // LEFT JOIN keeps players who have no scores. GROUP BY gives one row per user, and SQLite
    // takes the bare correct column from the row with MAX(round). Example: rounds 1 (10 points,
    // correct) and 2 (5 points, wrong) give round 2, score 15, correct 0. Rows sort by correct
    // first, then by total score.
    final String _sql = "SELECT players.gameId, players.userId, username, MAX(round) AS round, SUM(score) AS score, correct FROM players LEFT JOIN scores ON players.userId = scores.userId AND players.gameId = scores.gameId WHERE players.gameId = ? GROUP BY players.userId ORDER BY correct DESC, score DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Only players and scores are watched. A change to either table reruns the aggregation.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"players","scores"}, new Callable<List<PlayerScore>>() {
      @Override
      public List<PlayerScore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
          final List<PlayerScore> _result = new ArrayList<PlayerScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerScore _item;
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final int _tmpRound;
            _tmpRound = _cursor.getInt(_cursorIndexOfRound);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final Boolean _tmpCorrect;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCorrect)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCorrect);
            }
            // A player with no score rows has NULL correct, which is kept as null rather than read
            // as false. Under correct DESC, such players sort after the others.
            _tmpCorrect = _tmp == null ? null : _tmp != 0;
            _item = new PlayerScore(_tmpGameId,_tmpUserId,_tmpUsername,_tmpRound,_tmpScore,_tmpCorrect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<GameWordEntity> observeGameWord(int gameId) {
    // Emits the unplayed word with the highest round, or null when none is left. Example: rounds 1
    // to 3 unplayed emit round 3, and after markGameWordPlayed for round 3 the Flow emits round 2.
    final String _sql = "SELECT * FROM game_words WHERE gameId = ? AND played = 0 ORDER BY round DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Only game_words is watched, so inserting new words or marking one played triggers a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"game_words"}, new Callable<GameWordEntity>() {
      @Override
      public GameWordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "played");
          final GameWordEntity _result;
          // Only the single row allowed by LIMIT 1 is read.
          if(_cursor.moveToFirst()) {
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final int _tmpRound;
            _tmpRound = _cursor.getInt(_cursorIndexOfRound);
            final int _tmpWordId;
            _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpPlayed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPlayed);
            _tmpPlayed = _tmp != 0;
            _result = new GameWordEntity(_tmpGameId,_tmpRound,_tmpWordId,_tmpWord,_tmpCategoryId,_tmpPlayed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<GamePlayers>> observeAllGamePlayers() {
    // Same two-pass scheme as observeGamePlayers, but over every game. It yields one GamePlayers
    // per games row, in cursor order.
    final String _sql = "SELECT * FROM games";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories","players","games"}, new Callable<List<GamePlayers>>() {
      @Override
      public List<GamePlayers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfGameOverMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOverMessage");
          final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>(10);
          final LongSparseArray<ArrayList<PlayerEntity>> _collectionPlayer = new LongSparseArray<ArrayList<PlayerEntity>>(10);
          // Games that share a category put a single key in the category map, so that category is
          // fetched once.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
            _collectionCategory.put(_tmpKey, null);
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpRelation = _collectionPlayer.get(_tmpKey_1);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<PlayerEntity>();
              _collectionPlayer.put(_tmpKey_1, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipCategories(_collectionCategory);
          __fetchRelationshipPlayers(_collectionPlayer);
          // Sized from the row count. No games gives an empty list.
          final List<GamePlayers> _result = new ArrayList<GamePlayers>(_cursor.getCount());
          // The cursor was rewound, so this loop visits every game again, now with the related
          // data loaded.
          while(_cursor.moveToNext()) {
            final GamePlayers _item;
            final GameEntity _tmpGame;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfStarted) && _cursor.isNull(_cursorIndexOfGameOverMessage))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpStarted;
              if (_cursor.isNull(_cursorIndexOfStarted)) {
                _tmpStarted = null;
              } else {
                _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
              }
              final String _tmpGameOverMessage;
              if (_cursor.isNull(_cursorIndexOfGameOverMessage)) {
                _tmpGameOverMessage = null;
              } else {
                _tmpGameOverMessage = _cursor.getString(_cursorIndexOfGameOverMessage);
              }
              _tmpGame = new GameEntity(_tmpId,_tmpCategoryId,_tmpStarted,_tmpGameOverMessage);
            }  else  {
              _tmpGame = null;
            }
            final CategoryEntity _tmpCategory;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfCategoryId);
            // Games that share a category get the same CategoryEntity object from the map.
            _tmpCategory = _collectionCategory.get(_tmpId_1);
            final ArrayList<PlayerEntity> _tmpPlayersCollection;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpPlayersInner = _collectionPlayer.get(_tmpId_2);
            if (_tmpPlayersInner == null) {
              _tmpPlayersInner = new ArrayList<PlayerEntity>();
            }
            _tmpPlayersCollection = _tmpPlayersInner;
            _item = new GamePlayers(_tmpGame,_tmpCategory,_tmpPlayersCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the map in place. Each key comes in mapped to null and leaves mapped to the category
   * with that id, or stays null if none exists. An empty map returns at once without a query.
   */
  public final void __fetchRelationshipCategories(
      final LongSparseArray<CategoryEntity> _map) {
    if (_map.size() == 0) {
      return;
    }
    // split large key sets into chunks of 999 bind arguments
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: 2,500 keys are fetched as slices of 999 and 999 inside the loop, with the last
      // 502 handled after it.
      LongSparseArray<CategoryEntity> _tmpInnerMap = new LongSparseArray<CategoryEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCategories(_tmpInnerMap);
          // The fetched categories are new objects held by the slice map, so they must be copied
          // back into the caller's map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CategoryEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last slice is usually short, and is fetched here.
      if(_tmpIndex > 0) {
        __fetchRelationshipCategories(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`categoryName` FROM `categories` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so the bound argument count equals the map size, which is at
    // most the bind limit at this point.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, nothing is filled and every key stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is matched back to its map key by id before it is stored.
        if (_map.containsKey(_tmpKey)) {
          final CategoryEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpCategoryName;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
          _item_1 = new CategoryEntity(_tmpId,_tmpCategoryName);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends players to the lists the map already holds, without replacing them, so callers see the
   * results through the same list objects they registered. An empty map returns without a query.
   */
  public final void __fetchRelationshipPlayers(
      final LongSparseArray<ArrayList<PlayerEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // split large key sets into chunks of 999 bind arguments
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PlayerEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PlayerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The slice map shares the list objects of the caller's map, so filling a slice fills the
        // caller's map too, and no copy-back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPlayers(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PlayerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipPlayers(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
        // Fetches the players for every gameId of this slice in one query.
        _stringBuilder.append("SELECT `id`,`gameId`,`userId`,`username` FROM `players` WHERE `gameId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no gameId column, no player is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row goes to its game's list by gameId. A row whose gameId has no list in the map is
        // skipped.
        final ArrayList<PlayerEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PlayerEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpGameId;
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _item_1 = new PlayerEntity(_tmpId,_tmpGameId,_tmpUserId,_tmpUsername);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
