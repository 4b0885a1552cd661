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

import f.p.l_2;
import f.r.n;
import f.r.v;
import f.r.x;

import h.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GameDao2 extends GameDao {
      public final n __db;
  public final f.r.j_2<GameWordEntity> gameWordInsertionAdapter;

  public final f.r.j_2<GameEntity> gameInsertionAdapter2;

  public final f.r.j_2<PlayerEntity> playerInsertionAdapter;

  public final f.r.j_2<ScoreEntity> scoreInsertionAdapter;

  public final f.r.j_2<RecentUser> recentInsertionAdapter;

  public final x updateScoreSyncedStatement;

  public final x updateWordPlayedStatement;

  public final x updateGameMessageStatement;

  public GameDao2(final n __db) {
    this.__db = __db;
    this.gameWordInsertionAdapter = new f.r.j_2<GameWordEntity>(__db) {
      @Override
      public String b() {
        // A row that clashes with an existing key is skipped, not overwritten, so sending the same
        // word list again leaves the existing played flags alone.
        return "INSERT OR IGNORE INTO `game_words` (`gameId`,`round`,`wordId`,`word`,`categoryId`,`played`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void d(f.t.a.f_2 stmt, GameWordEntity value) {
        stmt.D(1, value.getGameId());
        stmt.D(2, value.getRound());
        stmt.D(3, value.getWordId());
        if (value.getWord() == null) {
          stmt.W(4);
        } else {
          stmt.B(4, value.getWord());
        }
        stmt.D(5, value.getCategoryId());
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp = value.getPlayed() ? 1 : 0;
        stmt.D(6, _tmp);
      }
    };
    this.gameInsertionAdapter2 = new f.r.j_2<GameEntity>(__db) {
      @Override
      public String b() {
        // A game whose id already exists makes the insert fail with a constraint error; the
        // finally block still runs.
        return "INSERT OR ABORT INTO `games` (`id`,`categoryId`,`started`,`gameOverMessage`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(f.t.a.f_2 stmt, GameEntity value) {
        stmt.D(1, value.getId());
        stmt.D(2, value.getCategoryId());
        if (value.getStarted() == null) {
          stmt.W(3);
        } else {
          stmt.B(3, value.getStarted());
        }
        if (value.getGameOverMessage() == null) {
          stmt.W(4);
        } else {
          stmt.B(4, value.getGameOverMessage());
        }
      }
    };
    this.playerInsertionAdapter = new f.r.j_2<PlayerEntity>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so a new player can be passed with id 0 and the
        // database assigns the id when the column is an integer primary key; any other id is
        // stored as given.
        return "INSERT OR ABORT INTO `players` (`id`,`gameId`,`userId`,`username`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void d(f.t.a.f_2 stmt, PlayerEntity value) {
        stmt.D(1, value.getId());
        stmt.D(2, value.getGameId());
        stmt.D(3, value.getUserId());
        if (value.getUsername() == null) {
          stmt.W(4);
        } else {
          stmt.B(4, value.getUsername());
        }
      }
    };
    this.scoreInsertionAdapter = new f.r.j_2<ScoreEntity>(__db) {
      @Override
      public String b() {
        // A clash replaces the whole row, so writing a score again with synced false puts it back
        // into the unsynced set read by getAllScores.
        return "INSERT OR REPLACE INTO `scores` (`gameId`,`userId`,`round`,`wordId`,`score`,`correct`,`synced`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f.t.a.f_2 stmt, ScoreEntity value) {
        stmt.D(1, value.getGameId());
        stmt.D(2, value.getUserId());
        stmt.D(3, value.getRound());
        stmt.D(4, value.getWordId());
        stmt.D(5, value.getScore());
        final int _tmp;
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.D(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.D(7, _tmp_1);
      }
    };
    this.recentInsertionAdapter = new f.r.j_2<RecentUser>(__db) {
      @Override
      public String b() {
        // Same rule as players: an id of 0 is stored as NULL so the database can assign it.
        return "INSERT OR ABORT INTO `recents` (`id`,`userId`,`username`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void d(f.t.a.f_2 stmt, RecentUser value) {
        stmt.D(1, value.id);
        stmt.D(2, value.userId);
        if (value.username == null) {
          stmt.W(3);
        } else {
          stmt.B(3, value.username);
        }
      }
    };
    this.updateScoreSyncedStatement = new x(__db) {
      @Override
      public String b() {
        // Marks only the score rows that match all three of game, user and round.
        final String _query = "UPDATE scores SET synced = 1 WHERE gameId = ? AND userId = ? AND round = ?";
        return _query;
      }
    };
    this.updateWordPlayedStatement = new x(__db) {
      @Override
      public String b() {
        // Marks every game_words row of that game and round as played; more than one row can match
        // if they share gameId and round.
        final String _query = "UPDATE game_words SET played = 1 WHERE gameId = ? AND round = ?";
        return _query;
      }
    };
    this.updateGameMessageStatement = new x(__db) {
      @Override
      public String b() {
        // A null message is written as NULL, which clears any earlier game-over text.
        final String _query = "UPDATE games SET gameOverMessage = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertGameWord(final GameWordEntity gameWord, h.p.d<? super Long> p1) {
    return f.r.g_2.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.h();
        try {
          final Long _result = gameWordInsertionAdapter.g(gameWord);
          __db.m();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public Object insertGameWords(final List<GameWordEntity> gameWords,
      h.p.d<? super List<Long>> p1) {
    return f.r.g_2.c(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.a();
        __db.h();
        try {
          final List<Long> _result = gameWordInsertionAdapter.h(gameWords);
          __db.m();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public long insertGame(final GameEntity game) {
    __db.b();
    __db.a();
    __db.h();
    try {
      final long _result = gameInsertionAdapter2.g(game);
      __db.m();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public long insertPlayer(final PlayerEntity player) {
    __db.b();
    __db.a();
    __db.h();
    try {
      final long _result = playerInsertionAdapter.g(player);
      __db.m();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public Object insertScore(final ScoreEntity score, h.p.d<? super Long> p1) {
    return f.r.g_2.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.h();
        try {
          final Long _result = scoreInsertionAdapter.g(score);
          __db.m();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public Object insertScores(final List<ScoreEntity> scores, h.p.d<? super List<Long>> p1) {
    return f.r.g_2.c(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.a();
        __db.h();
        try {
          final List<Long> _result = scoreInsertionAdapter.h(scores);
          __db.m();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public void updatePlayerScores(final List<RecentUser> players) {
    __db.b();
    __db.a();
    __db.h();
    try {
      // Uses the recents insert, which fails on a clashing key rather than replacing the row.
      recentInsertionAdapter.e(players);
      __db.m();
    } finally {
      __db.i();
    }
  }

  @Override
  public Object updateGameStatus(final int gameId, final String gameOverMessage,
      h.p.d<? super m_2> p2) {
    return f.r.g_2.c(__db, true, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        final f.t.a.f_2 _stmt = updateGameMessageStatement.a();
        // Bound values follow placeholder order: the message is the first ?, the game id the
        // second.
        if (gameOverMessage == null) {
          _stmt.W(1);
        } else {
          _stmt.B(1, gameOverMessage);
        }
        _stmt.D(2, gameId);
        __db.a();
        __db.h();
        try {
          _stmt.L();
          __db.m();
          return m_2.a;
        } finally {
          __db.i();
          // release the shared statement so it can be reused
          if (_stmt == updateGameMessageStatement.c) {
            updateGameMessageStatement.a.set(false);
          }
        }
      }
    }, p2);
  }

  @Override
  public Object updatePlayerScore(final int gameId, final int round,
      h.p.d<? super m_2> p2) {
    return f.r.g_2.c(__db, true, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        final f.t.a.f_2 _stmt = updateWordPlayedStatement.a();
        _stmt.D(1, gameId);
        _stmt.D(2, round);
        __db.a();
        __db.h();
        try {
          _stmt.L();
          __db.m();
          return m_2.a;
        } finally {
          __db.i();
          // release the shared statement so it can be reused
          if (_stmt == updateWordPlayedStatement.c) {
            updateWordPlayedStatement.a.set(false);
          }
        }
      }
    }, p2);
  }

  @Override
  public Object updateGameWordState(final int gameId, final int userId, final int round,
      h.p.d<? super m_2> p3) {
    return f.r.g_2.c(__db, true, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        final f.t.a.f_2 _stmt = updateScoreSyncedStatement.a();
        _stmt.D(1, gameId);
        _stmt.D(2, userId);
        _stmt.D(3, round);
        __db.a();
        __db.h();
        try {
          _stmt.L();
          __db.m();
          return m_2.a;
        } finally {
          __db.i();
          // release the shared statement so it can be reused
          if (_stmt == updateScoreSyncedStatement.c) {
            updateScoreSyncedStatement.a.set(false);
          }
        }
      }
    }, p3);
  }

  @Override
  public Object getAllScores(h.p.d<? super List<ScoreEntity>> p1) {
    // Only scores still waiting to sync are returned; rows set to synced = 1 drop out of this
    // query.
    final String _sql = "SELECT * FROM scores WHERE synced = 0";
    final v _statement = v.l(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.r.g_2.b(__db, false, _cancellationSignal, new Callable<List<ScoreEntity>>() {
      @Override
      public List<ScoreEntity> call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = l_2.D(_cursor, "gameId");
          final int _cursorIndexOfUserId = l_2.D(_cursor, "userId");
          final int _cursorIndexOfRound = l_2.D(_cursor, "round");
          final int _cursorIndexOfWordId = l_2.D(_cursor, "wordId");
          final int _cursorIndexOfScore = l_2.D(_cursor, "score");
          final int _cursorIndexOfCorrect = l_2.D(_cursor, "correct");
          final int _cursorIndexOfSynced = l_2.D(_cursor, "synced");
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
          _statement.o();
        }
      }
    }, p1);
  }

  @Override
  public GameEntity getGame(final int gameId) {
    final String _sql = "SELECT * FROM games WHERE id = ?";
    final v _statement = v.l(_sql, 1);
    int _argIndex = 1;
    _statement.D(_argIndex, gameId);
    __db.b();
    final Cursor _cursor = f.r.b0.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l_2.D(_cursor, "id");
      final int _cursorIndexOfCategoryId = l_2.D(_cursor, "categoryId");
      final int _cursorIndexOfStarted = l_2.D(_cursor, "started");
      final int _cursorIndexOfGameOverMessage = l_2.D(_cursor, "gameOverMessage");
      final GameEntity _result;
      // Only the first matching row is used; with no row the result is null.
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
      _statement.o();
    }
  }

  @Override
  public i.a.d2.c_2<GamePlayers> observeGamePlayers(int gameId) {
    // The same single-game query as getGame, but the related categories and players are loaded
    // with it and it re-emits on change.
    final String _sql = "SELECT * FROM games WHERE id = ?";
    final v _statement = v.l(_sql, 1);
    int _argIndex = 1;
    _statement.D(_argIndex, gameId);
    // The query runs again whenever any of these tables changes, so writes to categories or
    // players also re-emit the game.
    return f.r.g_2.a(__db, false, new String[] {"categories","players","games"}, new Callable<GamePlayers>() {
      @Override
      public GamePlayers call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = l_2.D(_cursor, "id");
          final int _cursorIndexOfCategoryId = l_2.D(_cursor, "categoryId");
          final int _cursorIndexOfStarted = l_2.D(_cursor, "started");
          final int _cursorIndexOfGameOverMessage = l_2.D(_cursor, "gameOverMessage");
          // Category ids are gathered with null values and filled in by the fetch that follows.
          final f.e.e_2<CategoryEntity> _collectionCategory = new f.e.e_2<CategoryEntity>(10);
          final f.e.e_2<ArrayList<PlayerEntity>> _collectionPlayer = new f.e.e_2<ArrayList<PlayerEntity>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
            _collectionCategory.i(_tmpKey, null);
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // One list per game id, created once even if the id shows up again.
            ArrayList<PlayerEntity> _tmpRelation = _collectionPlayer.e(_tmpKey_1);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<PlayerEntity>();
              _collectionPlayer.i(_tmpKey_1, _tmpRelation);
            }
          }
          // The first pass only gathered keys; rewinding to before the first row lets the second
          // pass read the same rows again after the related rows are loaded.
          _cursor.moveToPosition(-1);
          __fetchRelationshipCategories(_collectionCategory);
          __fetchRelationshipPlayers(_collectionPlayer);
          final GamePlayers _result;
          if(_cursor.moveToFirst()) {
            final GameEntity _tmpGame;
            // The game is null only when all four columns are NULL; a row with any value builds a
            // GameEntity.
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
            // Stays null when no category row matched this categoryId.
            _tmpCategory = _collectionCategory.e(_tmpId_1);
            final ArrayList<PlayerEntity> _tmpPlayersCollection;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpPlayersInner = _collectionPlayer.e(_tmpId_2);
            // A game with no player rows still gets an empty list, never null.
            if (_tmpPlayersInner == null) {
              _tmpPlayersInner = new ArrayList<PlayerEntity>();
            }
            _tmpPlayersCollection = _tmpPlayersInner;
            _result = new GamePlayers(_tmpGame,_tmpCategory,_tmpPlayersCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() runs again on every change, so the statement is kept across runs and finished with
      // only here, not in the finally block.
      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public void deleteGamePlayers(final List<Integer> userIds) {
    __db.b();
    StringBuilder _stringBuilder = new StringBuilder();
        // The SQL text depends on how many ids there are, so the statement is built and compiled
        // on each call instead of being shared.
        _stringBuilder.append("DELETE FROM recents WHERE userId IN (");
    final int _inputSize = userIds.size();
    f.r.b0.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String sql = _stringBuilder.toString();
    f.t.a.f_2 _stmt = __db.c(sql);
    int _argIndex = 1;
    for (Integer _item : userIds) {
      // A null id is bound as NULL; in an IN list that never equals any userId, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.W(_argIndex);
      } else {
        _stmt.D(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.a();
    __db.h();
    try {
      _stmt.L();
      __db.m();
    } finally {
      __db.i();
    }
  }

  @Override
  public void insertGamePlayers(final GamePlayers gamePlayers) {
    __db.a();
    __db.h();
    try {
      super.insertGamePlayers(gamePlayers);
      __db.m();
    } finally {
      __db.i();
    }
  }

  @Override
  public Object getGamePlayerIds(h.p.d<? super List<RecentUser>> p0) {
    // Returns at most the ten recents with the highest ids, newest first.
    final String _sql = "SELECT * FROM recents ORDER BY id DESC LIMIT 10";
    final v _statement = v.l(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.r.g_2.b(__db, false, _cancellationSignal, new Callable<List<RecentUser>>() {
      @Override
      public List<RecentUser> call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = l_2.D(_cursor, "id");
          final int _cursorIndexOfUserId = l_2.D(_cursor, "userId");
          final int _cursorIndexOfUsername = l_2.D(_cursor, "username");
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
          _statement.o();
        }
      }
    }, p0);
  }

  @Override
  public Object replaceRecentsInTransaction(final List<RecentUser> players,
      h.p.d<? super m_2> p1) {
    // runs the inherited implementation inside a database transaction
    return l_2.X(__db, new h.r.b.l_2() {
      @Override
      public Object n(Object continuation) {
        GameDao2.super.replaceRecentsInTransaction(players, (h.p.d) continuation);
        return m_2.a;
      }
    }, p1);
  }

  @Override
  public i.a.d2.c_2<List<PlayerScore>> observeGameWords(int gameId) {
    // LEFT JOIN keeps players who have no score rows yet, whose round and score come back NULL and
    // whose correct stays NULL. With exactly one MAX() in the query, SQLite takes the bare correct
    // column from the row holding the highest round. NULL sorts lowest, so players with no answer
    // come last under correct DESC.
    final String _sql = "SELECT players.gameId, players.userId, username, MAX(round) AS round, SUM(score) AS score, correct FROM players LEFT JOIN scores ON players.userId = scores.userId AND players.gameId = scores.gameId WHERE players.gameId = ? GROUP BY players.userId ORDER BY correct DESC, score DESC";
    final v _statement = v.l(_sql, 1);
    int _argIndex = 1;
    _statement.D(_argIndex, gameId);
    // Re-runs when players or scores change; a change to games alone does not refresh it.
    return f.r.g_2.a(__db, false, new String[] {"players","scores"}, new Callable<List<PlayerScore>>() {
      @Override
      public List<PlayerScore> call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = l_2.D(_cursor, "gameId");
          final int _cursorIndexOfUserId = l_2.D(_cursor, "userId");
          final int _cursorIndexOfUsername = l_2.D(_cursor, "username");
          final int _cursorIndexOfRound = l_2.D(_cursor, "round");
          final int _cursorIndexOfScore = l_2.D(_cursor, "score");
          final int _cursorIndexOfCorrect = l_2.D(_cursor, "correct");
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
            // A NULL correct is kept as a null Boolean instead of false, so a player with no
            // scores can be told apart from one who answered wrong.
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
        _statement.o();
      }
    });
  }

  @Override
  public i.a.d2.c_2<GameWordEntity> observeGameWord(int gameId) {
    // Yields the unplayed word with the highest round, or null once every word of the game is
    // played, so setting played = 1 moves the observer to the next lower round.
    final String _sql = "SELECT * FROM game_words WHERE gameId = ? AND played = 0 ORDER BY round DESC LIMIT 1";
    final v _statement = v.l(_sql, 1);
    int _argIndex = 1;
    _statement.D(_argIndex, gameId);
    return f.r.g_2.a(__db, false, new String[] {"game_words"}, new Callable<GameWordEntity>() {
      @Override
      public GameWordEntity call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = l_2.D(_cursor, "gameId");
          final int _cursorIndexOfRound = l_2.D(_cursor, "round");
          final int _cursorIndexOfWordId = l_2.D(_cursor, "wordId");
          final int _cursorIndexOfWord = l_2.D(_cursor, "word");
          final int _cursorIndexOfCategoryId = l_2.D(_cursor, "categoryId");
          final int _cursorIndexOfPlayed = l_2.D(_cursor, "played");
          final GameWordEntity _result;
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
        _statement.o();
      }
    });
  }

  @Override
  public i.a.d2.c_2<List<GamePlayers>> observeAllGamePlayers() {
    // Each game row becomes one GamePlayers; categories and players for all games are fetched in a
    // few batched queries, not one per row.
    final String _sql = "SELECT * FROM games";
    final v _statement = v.l(_sql, 0);
    return f.r.g_2.a(__db, false, new String[] {"categories","players","games"}, new Callable<List<GamePlayers>>() {
      @Override
      public List<GamePlayers> call() throws Exception {
        final Cursor _cursor = f.r.b0.b.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = l_2.D(_cursor, "id");
          final int _cursorIndexOfCategoryId = l_2.D(_cursor, "categoryId");
          final int _cursorIndexOfStarted = l_2.D(_cursor, "started");
          final int _cursorIndexOfGameOverMessage = l_2.D(_cursor, "gameOverMessage");
          final f.e.e_2<CategoryEntity> _collectionCategory = new f.e.e_2<CategoryEntity>(10);
          final f.e.e_2<ArrayList<PlayerEntity>> _collectionPlayer = new f.e.e_2<ArrayList<PlayerEntity>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
            _collectionCategory.i(_tmpKey, null);
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpRelation = _collectionPlayer.e(_tmpKey_1);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<PlayerEntity>();
              _collectionPlayer.i(_tmpKey_1, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipCategories(_collectionCategory);
          __fetchRelationshipPlayers(_collectionPlayer);
          // The cursor was rewound after the key pass, so this loop walks every game row again
          // from the start.
          final List<GamePlayers> _result = new ArrayList<GamePlayers>(_cursor.getCount());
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
            _tmpCategory = _collectionCategory.e(_tmpId_1);
            final ArrayList<PlayerEntity> _tmpPlayersCollection;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PlayerEntity> _tmpPlayersInner = _collectionPlayer.e(_tmpId_2);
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
        _statement.o();
      }
    });
  }

  public final void __fetchRelationshipCategories(
      final f.e.e_2<CategoryEntity> _map) {
    // No keys means nothing to look up, and an empty IN list is never built.
    if (_map.k() == 0) {
      return;
    }
    // split large key sets into chunks of 999 bind arguments
    if (_map.k() > 999) {
      f.e.e_2<CategoryEntity> _tmpInnerMap = new f.e.e_2<CategoryEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.k();
      while (_mapIndex < _limit) {
        _tmpInnerMap.i(_map.h(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipCategories(_tmpInnerMap);
          // Keys enter the slice with null values, so the categories fetched for it are in the
          // slice map and have to be passed back to _map before the next slice replaces it.
          _map.j(_tmpInnerMap);
          _tmpInnerMap = new f.e.e_2<CategoryEntity>(999);
          _tmpIndex = 0;
        }
      }
      // The last slice is usually short, like the 502 keys in the example above, and is fetched
      // here.
      if(_tmpIndex > 0) {
        __fetchRelationshipCategories(_tmpInnerMap);
        _map.j(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`categoryName` FROM `categories` WHERE `id` IN (");
    final int _inputSize = _map.k();
    f.r.b0.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    // The keys are the only bound arguments, so there is one per key and numbering starts at 1.
    final int _argCount = 0 + _inputSize;
    final v _stmt = v.l(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.k(); i++) {
      final long _item = _map.h(i);
      _stmt.D(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = f.r.b0.b.b(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = l_2.C(_cursor, "id");
      // Without an id column no row can be matched to a key, and the map keeps its null values.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = l_2.D(_cursor, "id");
      final int _cursorIndexOfCategoryName = l_2.D(_cursor, "categoryName");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // compact pending removals, then look the key up
        if (_map.e) {
          _map.d();
        }
        // Only keys already in the map get a category; rows for any other id are ignored.
        if (f.e.d.b(_map.f_4, _map.h, _tmpKey) >= 0) {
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
          _map.i(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public final void __fetchRelationshipPlayers(
      final f.e.e_2<ArrayList<PlayerEntity>> _map) {
    if (_map.k() == 0) {
      return;
    }
    // split large key sets into chunks of 999 bind arguments
    if (_map.k() > 999) {
      f.e.e_2<ArrayList<PlayerEntity>> _tmpInnerMap = new f.e.e_2<ArrayList<PlayerEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.k();
      while (_mapIndex < _limit) {
        // Each slice carries the same list objects held in _map, and nothing is merged back after
        // the recursive call, so player rows reach the caller only through these shared lists;
        // giving the slice fresh lists would silently drop them.
        _tmpInnerMap.i(_map.h(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPlayers(_tmpInnerMap);
          _tmpInnerMap = new f.e.e_2<ArrayList<PlayerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipPlayers(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`gameId`,`userId`,`username` FROM `players` WHERE `gameId` IN (");
    final int _inputSize = _map.k();
    f.r.b0.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final v _stmt = v.l(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.k(); i++) {
      final long _item = _map.h(i);
      _stmt.D(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = f.r.b0.b.b(__db, _stmt, false, null);
    try {
      // Rows are matched by gameId, since each player row belongs to the game listed there.
      final int _itemKeyIndex = l_2.C(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = l_2.D(_cursor, "id");
      final int _cursorIndexOfGameId = l_2.D(_cursor, "gameId");
      final int _cursorIndexOfUserId = l_2.D(_cursor, "userId");
      final int _cursorIndexOfUsername = l_2.D(_cursor, "username");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PlayerEntity> _tmpRelation = _map.e(_tmpKey);
        // A null list means the row's game was not among the requested keys, so it is skipped.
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
