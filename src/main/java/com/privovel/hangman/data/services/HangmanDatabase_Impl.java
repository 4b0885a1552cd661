package com.privovel.hangman.data.services;

import android.content.Context;

import app.cache.word.CategoryDao;
import app.cache.word.CategoryDao_Impl;
import app.cache.word.GameDao;
import app.cache.word.GameDao2;
import app.cache.word.WordDao;
import app.cache.word.WordDaoImpl;

import f.r.h_2;
import f.r.m_2;
import f.r.n;
import f.r.u;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The same seven table names must appear in the drop, create and check steps below and in d(), or
 * one of those steps will skip a table.
 */
public final class HangmanDatabase_Impl extends HangmanDatabase {
	/**
	 * Volatile so that a DAO built inside a synchronized block is seen fully built by threads that
	 * read it without taking the lock.
	 */
	public volatile CategoryDao wordDao;
	public volatile GameDao scoreDao;
	public volatile WordDao playerDao;
	
	/**
	 * Builds the open helper from the configuration. A configuration with no context throws
	 * IllegalArgumentException before any helper is requested from configuration.a.
	 */
	@Override
	public f.t.a.c_2 e(h_2 configuration) {
		u _openHelper = new u(configuration,
				new u.a(2) {
					@Override
					public void b(f.t.a.b _db) {
						// Drops every table so the create step can rebuild from scratch. IF EXISTS
						// keeps this from failing on a file where some tables were never created.
						_db.z("DROP TABLE IF EXISTS `categories`");
						_db.z("DROP TABLE IF EXISTS `words`");
						_db.z("DROP TABLE IF EXISTS `game_words`");
						_db.z("DROP TABLE IF EXISTS `players`");
						_db.z("DROP TABLE IF EXISTS `games`");
						_db.z("DROP TABLE IF EXISTS `scores`");
						_db.z("DROP TABLE IF EXISTS `recents`");
						if (HangmanDatabase_Impl.this.h != null) {
							final int size = HangmanDatabase_Impl.this.h.size();
							for (int i = 0; i < size; i++) {
								n.b callback = HangmanDatabase_Impl.this.h.get(i);
								Objects.requireNonNull(callback);
							}
						}
					}
					
					@Override
					public void c(f.t.a.b _db) {
						if (HangmanDatabase_Impl.this.h != null) {
							final int size = HangmanDatabase_Impl.this.h.size();
							for (int i = 0; i < size; i++) {
								n.b callback = HangmanDatabase_Impl.this.h.get(i);
								Objects.requireNonNull(callback);
							}
						}
					}
					
					@Override
					public void d(f.t.a.b _db) {
						// The handle is stored and j runs before any registered callback, so
						// callbacks run against an instance that already holds this handle.
						HangmanDatabase_Impl.this.a_4 = _db;
						HangmanDatabase_Impl.this.j(_db);
						if (HangmanDatabase_Impl.this.h != null) {
							final int size = HangmanDatabase_Impl.this.h.size();
							for (int i = 0; i < size; i++) {
								final n.b callback = HangmanDatabase_Impl.this.h.get(i);
								callback.a(_db);
							}
						}
					}
					
					@Override
					public void a(f.t.a.b _db) {
						// IF NOT EXISTS lets the create step run on a file that already holds some
						// of these tables without failing.
						_db.z("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `categoryName`" +
								" TEXT NOT NULL, PRIMARY KEY(`id`))");
						_db.z("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `word` TEXT NOT" +
								" NULL, `categoryId` INTEGER NOT NULL, `played` INTEGER NOT NULL, PRIMARY KEY" +
								"(`id`))");
						// game_words and scores use composite keys, so there is one row per game
						// and round, and one per game, user and round in scores. A repeated key is
						// rejected unless the insert says otherwise.
						_db.z("CREATE TABLE IF NOT EXISTS `game_words` (`gameId` INTEGER NOT NULL, `round`" +
								" INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `category" +
								"Id` INTEGER NOT NULL, `played` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `round`)" +
								")");
						// AUTOINCREMENT means SQLite never reuses an id here, even after the row
						// holding it is deleted.
						_db.z("CREATE TABLE IF NOT EXISTS `players` (`id` INTEGER PRIMARY KEY" +
								" AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `userId`" +
								" INTEGER NOT NULL, `username` TEXT NOT NULL)");
						_db.z("CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER NOT NULL, `categoryId`" +
								" INTEGER NOT NULL, `started` TEXT NOT NULL, `gameOverMessage` TEXT, PRIMARY" +
								" KEY(`id`))");
						_db.z("CREATE TABLE IF NOT EXISTS `scores` (`gameId` INTEGER NOT NULL, `userId`" +
								" INTEGER NOT NULL, `round` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `score`" +
								" INTEGER NOT NULL, `correct` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY" +
								" KEY(`gameId`, `userId`, `round`))");
						_db.z("CREATE TABLE IF NOT EXISTS `recents` (`id` INTEGER PRIMARY KEY" +
								" AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL," +
								" `username` TEXT NOT NULL)");
						// The hash written here must equal the first string passed with this
						// callback. A schema change has to update both together.
						_db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
								"identity_hash TEXT)");
						_db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
								"'02c721d3278aeffc6b909763508eabae')");
					}
					
					@Override
					public void e(f.t.a.b _db) {}
					
					@Override
					public void f(f.t.a.b _db) {
						f.r.b0.b.a(_db);
					}
					
					@Override
					public u.b g(f.t.a.b _db) {
						// Compares each table with its expected columns, one table at a time, and
						// returns a failure with Expected/Found text at the first mismatch. Later
						// tables are then not checked.
						final HashMap<String, f.r.b0.d.a> _columnsCategories = new HashMap<String, f.r.b0.d.a>(2);
						// The third argument mirrors NOT NULL and the fourth gives the column's
						// place in PRIMARY KEY, with 0 when the column is not part of it. For
						// example, round is 2 in game_words' key (gameId, round).
						_columnsCategories.put("id", new f.r.b0.d.a("id", "INTEGER", true, 1, null, 1));
						_columnsCategories.put("categoryName", new f.r.b0.d.a("categoryName", "TEXT", true, 0, null,
								1));
						final HashSet<f.r.b0.d.b> _foreignKeysCategories = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesCategories = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoCategories = new f.r.b0.d("categories", _columnsCategories,
								_foreignKeysCategories, _indicesCategories);
						final f.r.b0.d _existingCategories = f.r.b0.d.a(_db, "categories");
						if (!_infoCategories.equals(_existingCategories)) {
							return new u.b(false, "categories(com.privovel.hangman.data.model.entities.local.C" +
									"ategoryEntity).\n"
									+ " Expected:\n" + _infoCategories + "\n" + " Found:\n" +
									_existingCategories);
						}
						final HashMap<String, f.r.b0.d.a> _columnsWords = new HashMap<String, f.r.b0.d.a>(4);
						_columnsWords.put("id", new f.r.b0.d.a("id", "INTEGER", true, 1, null, 1));
						_columnsWords.put("word", new f.r.b0.d.a("word", "TEXT", true, 0, null, 1));
						_columnsWords.put("categoryId", new f.r.b0.d.a("categoryId", "INTEGER", true, 0, null, 1));
						_columnsWords.put("played", new f.r.b0.d.a("played", "INTEGER", true, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysWords = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesWords = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoWords = new f.r.b0.d("words", _columnsWords, _foreignKeysWords,
								_indicesWords);
						final f.r.b0.d _existingWords = f.r.b0.d.a(_db, "words");
						if (!_infoWords.equals(_existingWords)) {
							return new u.b(false, "words(com.privovel.hangman.data.model.entities.local.WordEnt" +
									"ity).\n"
									+ " Expected:\n" + _infoWords + "\n" + " Found:\n" + _existingWords);
						}
						final HashMap<String, f.r.b0.d.a> _columnsGameWords = new HashMap<String, f.r.b0.d.a>(6);
						_columnsGameWords.put("gameId", new f.r.b0.d.a("gameId", "INTEGER", true, 1, null, 1));
						_columnsGameWords.put("round", new f.r.b0.d.a("round", "INTEGER", true, 2, null, 1));
						_columnsGameWords.put("wordId", new f.r.b0.d.a("wordId", "INTEGER", true, 0, null, 1));
						_columnsGameWords.put("word", new f.r.b0.d.a("word", "TEXT", true, 0, null, 1));
						_columnsGameWords.put("categoryId", new f.r.b0.d.a("categoryId", "INTEGER", true, 0, null,
								1));
						_columnsGameWords.put("played", new f.r.b0.d.a("played", "INTEGER", true, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysGameWords = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesGameWords = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoGameWords = new f.r.b0.d("game_words", _columnsGameWords,
								_foreignKeysGameWords, _indicesGameWords);
						final f.r.b0.d _existingGameWords = f.r.b0.d.a(_db, "game_words");
						if (!_infoGameWords.equals(_existingGameWords)) {
							return new u.b(false, "game_words(com.privovel.hangman.data.model.entities.local.Ga" +
									"meWordEntity).\n"
									+ " Expected:\n" + _infoGameWords + "\n" + " Found:\n" +
									_existingGameWords);
						}
						final HashMap<String, f.r.b0.d.a> _columnsPlayers = new HashMap<String, f.r.b0.d.a>(4);
						_columnsPlayers.put("id", new f.r.b0.d.a("id", "INTEGER", true, 1, null, 1));
						_columnsPlayers.put("gameId", new f.r.b0.d.a("gameId", "INTEGER", true, 0, null, 1));
						_columnsPlayers.put("userId", new f.r.b0.d.a("userId", "INTEGER", true, 0, null, 1));
						_columnsPlayers.put("username", new f.r.b0.d.a("username", "TEXT", true, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysPlayers = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesPlayers = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoPlayers = new f.r.b0.d("players", _columnsPlayers, _foreignKeysPlayers,
								_indicesPlayers);
						final f.r.b0.d _existingPlayers = f.r.b0.d.a(_db, "players");
						if (!_infoPlayers.equals(_existingPlayers)) {
							return new u.b(false, "players(com.privovel.hangman.data.model.entities.local.Playe" +
									"rEntity).\n"
									+ " Expected:\n" + _infoPlayers + "\n" + " Found:\n" + _existingPlayers);
						}
						final HashMap<String, f.r.b0.d.a> _columnsGames = new HashMap<String, f.r.b0.d.a>(4);
						_columnsGames.put("id", new f.r.b0.d.a("id", "INTEGER", true, 1, null, 1));
						_columnsGames.put("categoryId", new f.r.b0.d.a("categoryId", "INTEGER", true, 0, null, 1));
						_columnsGames.put("started", new f.r.b0.d.a("started", "TEXT", true, 0, null, 1));
						// gameOverMessage is the only nullable column, so its third argument is
						// false, matching TEXT without NOT NULL in the create step.
						_columnsGames.put("gameOverMessage",
								new f.r.b0.d.a("gameOverMessage", "TEXT", false, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysGames = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesGames = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoGames = new f.r.b0.d("games", _columnsGames, _foreignKeysGames,
								_indicesGames);
						final f.r.b0.d _existingGames = f.r.b0.d.a(_db, "games");
						if (!_infoGames.equals(_existingGames)) {
							return new u.b(false, "games(com.privovel.hangman.data.model.entities.local.GameEnti" +
									"ty).\n"
									+ " Expected:\n" + _infoGames + "\n" + " Found:\n" + _existingGames);
						}
						final HashMap<String, f.r.b0.d.a> _columnsScores = new HashMap<String, f.r.b0.d.a>(7);
						_columnsScores.put("gameId", new f.r.b0.d.a("gameId", "INTEGER", true, 1, null, 1));
						_columnsScores.put("userId", new f.r.b0.d.a("userId", "INTEGER", true, 2, null, 1));
						_columnsScores.put("round", new f.r.b0.d.a("round", "INTEGER", true, 3, null, 1));
						_columnsScores.put("wordId", new f.r.b0.d.a("wordId", "INTEGER", true, 0, null, 1));
						_columnsScores.put("score", new f.r.b0.d.a("score", "INTEGER", true, 0, null, 1));
						_columnsScores.put("correct", new f.r.b0.d.a("correct", "INTEGER", true, 0, null, 1));
						_columnsScores.put("synced", new f.r.b0.d.a("synced", "INTEGER", true, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysScores = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesScores = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoScores = new f.r.b0.d("scores", _columnsScores, _foreignKeysScores,
								_indicesScores);
						final f.r.b0.d _existingScores = f.r.b0.d.a(_db, "scores");
						if (!_infoScores.equals(_existingScores)) {
							return new u.b(false, "scores(com.privovel.hangman.data.model.entities.local.ScoreEn" +
									"tity).\n"
									+ " Expected:\n" + _infoScores + "\n" + " Found:\n" + _existingScores);
						}
						final HashMap<String, f.r.b0.d.a> _columnsRecents = new HashMap<String, f.r.b0.d.a>(3);
						_columnsRecents.put("id", new f.r.b0.d.a("id", "INTEGER", true, 1, null, 1));
						_columnsRecents.put("userId", new f.r.b0.d.a("userId", "INTEGER", true, 0, null, 1));
						_columnsRecents.put("username", new f.r.b0.d.a("username", "TEXT", true, 0, null, 1));
						final HashSet<f.r.b0.d.b> _foreignKeysRecents = new HashSet<f.r.b0.d.b>(0);
						final HashSet<f.r.b0.d.d_2> _indicesRecents = new HashSet<f.r.b0.d.d_2>(0);
						final f.r.b0.d _infoRecents = new f.r.b0.d("recents", _columnsRecents, _foreignKeysRecents,
								_indicesRecents);
						final f.r.b0.d _existingRecents = f.r.b0.d.a(_db, "recents");
						if (!_infoRecents.equals(_existingRecents)) {
							return new u.b(false, "recents(com.privovel.hangman.data.model.entities.local.Recent" +
									"UserEntity).\n"
									+ " Expected:\n" + _infoRecents + "\n" + " Found:\n" + _existingRecents);
						}
						// Reached only when all seven tables matched their expected shape.
						return new u.b(true, null);
					}
				},
				"02c721d3278aeffc6b909763508eabae", "65ff1c5af308f15b38a8a2b3ad5616e3");
		// The name may be null, but the context may not.
		final Context context = configuration.b;
		final String name = configuration.c;
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final f.t.a.c_2.b _sqliteConfig = new f.t.a.c_2.b(context, name, _openHelper, false);
		final f.t.a.c_2 _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}
	
	@Override
	public m_2 d() {
		// There are no shadow tables or views, so the seven names listed are every table this
		// database reports on.
		final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new m_2(this, shadowTablesMap,
				_viewTables, "categories", "words", "game_words", "players",
				"games", "scores", "recents");
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> f() {
		// Every DAO type maps to an empty list, so none of them declares type converters.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(CategoryDao.class,
				Collections.emptyList());
		_typeConvertersMap.put(WordDao.class,
				Collections.emptyList());
		_typeConvertersMap.put(GameDao.class,
				Collections.emptyList());
		return _typeConvertersMap;
	}
	
	@Override
	public CategoryDao getWordDao() {
		// The unlocked read serves the common case. The second null check inside the lock stops
		// two threads from each building a CategoryDao_Impl.
		if (wordDao != null) {
			return wordDao;
		} else {
			synchronized (this) {
				if (wordDao == null) {
					wordDao = new CategoryDao_Impl(this);
				}
				return wordDao;
			}
		}
	}
	
	@Override
	public GameDao getScoreDao() {
		// Same double-checked pattern, so at most one GameDao2 is built per database instance.
		if (scoreDao != null) {
			return scoreDao;
		} else {
			synchronized (this) {
				if (scoreDao == null) {
					scoreDao = new GameDao2(this);
				}
				return scoreDao;
			}
		}
	}
	
	@Override
	public WordDao getPlayerDao() {
		// Same double-checked pattern, so at most one WordDaoImpl is built per database instance.
		if (playerDao != null) {
			return playerDao;
		} else {
			synchronized (this) {
				if (playerDao == null) {
					playerDao = new WordDaoImpl(this);
				}
				return playerDao;
			}
		}
	}
	
}
