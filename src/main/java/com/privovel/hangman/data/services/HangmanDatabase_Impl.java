/*
 * Concrete Room database that creates and checks a seven-table SQLite schema and lazily builds one
 * DAO of each kind. createOpenHelper wraps a RoomOpenHelper delegate inside the platform open
 * helper. The delegate's createAllTables, onValidateSchema and onOpen run as the file is created,
 * migrated or opened. onOpen stores the database handle that RoomDatabase and clearAllTables later
 * read. The invalidation tracker watches the same seven tables, and the three DAO getters lock on
 * this instance to build their DAOs.
 */
package com.privovel.hangman.data.services;

import android.content.Context;

import app.cache.word.CategoryDao;
import app.cache.word.CategoryDao_Impl;
import app.cache.word.GameDao;
import app.cache.word.GameDao_Impl;
import app.cache.word.WordDao;
import app.cache.word.WordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The same seven table names must appear in the drop, create and check steps below and in createInvalidationTracker(), or
 * one of those steps will skip a table.
 */
public final class HangmanDatabase_Impl extends HangmanDatabase {
	/**
	 * Each DAO field starts null and is filled at most once by its getter; volatile lets the
	 * getter's unsynchronized first read see an instance fully built by another thread.
	 */
	public volatile CategoryDao categoryDao;
	public volatile GameDao gameDao;
	public volatile WordDao wordDao;
	
	/**
	 * Builds the open helper from the configuration. A configuration with no context throws
	 * IllegalArgumentException before any helper is requested from configuration.sqliteOpenHelperFactory.
	 */
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Delegate version 2 is the schema version, and the two hash strings passed after the
		// delegate are what RoomOpenHelper compares with the row stored in room_master_table to
		// decide whether the on-disk schema matches.
		RoomOpenHelper _openHelper = new RoomOpenHelper(configuration,
				new RoomOpenHelper.Delegate(2) {
					@Override
					public void dropAllTables(SupportSQLiteDatabase _db) {
						// IF EXISTS keeps a file that lacks some tables from failing the drop;
						// room_master_table is not dropped here, and createAllTables later
						// overwrites its row with INSERT OR REPLACE.
						_db.execSQL("DROP TABLE IF EXISTS `categories`");
						_db.execSQL("DROP TABLE IF EXISTS `words`");
						_db.execSQL("DROP TABLE IF EXISTS `game_words`");
						_db.execSQL("DROP TABLE IF EXISTS `players`");
						_db.execSQL("DROP TABLE IF EXISTS `games`");
						_db.execSQL("DROP TABLE IF EXISTS `scores`");
						_db.execSQL("DROP TABLE IF EXISTS `recents`");
						// Registered callbacks are only fetched and passed to requireNonNull here,
						// which throws NullPointerException on a null entry; no callback method is
						// invoked from this loop.
						if (HangmanDatabase_Impl.this.mCallbacks != null) {
							final int size = HangmanDatabase_Impl.this.mCallbacks.size();
							for (int i = 0; i < size; i++) {
								RoomDatabase.Callback callback = HangmanDatabase_Impl.this.mCallbacks.get(i);
								Objects.requireNonNull(callback);
							}
						}
					}
					
					@Override
					public void onCreate(SupportSQLiteDatabase _db) {
						// As in dropAllTables, each callback is only checked for null and none of
						// its methods is called.
						if (HangmanDatabase_Impl.this.mCallbacks != null) {
							final int size = HangmanDatabase_Impl.this.mCallbacks.size();
							for (int i = 0; i < size; i++) {
								RoomDatabase.Callback callback = HangmanDatabase_Impl.this.mCallbacks.get(i);
								Objects.requireNonNull(callback);
							}
						}
					}
					
					@Override
					public void onOpen(SupportSQLiteDatabase _db) {
						// The handle is stored and the invalidation tracker set up before any
						// registered callback, so callbacks run against an instance that already
						// holds this handle.
						HangmanDatabase_Impl.this.mDatabase = _db;
						HangmanDatabase_Impl.this.internalInitInvalidationTracker(_db);
						if (HangmanDatabase_Impl.this.mCallbacks != null) {
							final int size = HangmanDatabase_Impl.this.mCallbacks.size();
							for (int i = 0; i < size; i++) {
								final RoomDatabase.Callback callback = HangmanDatabase_Impl.this.mCallbacks.get(i);
								// Callbacks run in list order, and an exception from one stops the
								// later ones and propagates out of the open.
								callback.onOpen(_db);
							}
						}
					}
					
					@Override
					public void createAllTables(SupportSQLiteDatabase _db) {
						// IF NOT EXISTS makes a rerun over an existing file leave present tables
						// and rows untouched; every column here must match its TableInfo check in
						// onValidateSchema, or validation fails on the next open.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `categoryName`" +
								" TEXT NOT NULL, PRIMARY KEY(`id`))");
						_db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `word` TEXT NOT" +
								" NULL, `categoryId` INTEGER NOT NULL, `played` INTEGER NOT NULL, PRIMARY KEY" +
								"(`id`))");
						// Keying on (gameId, round) allows at most one word row per round of a
						// game; SQLite rejects a second row with the same pair unless the insert
						// uses a conflict clause.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `game_words` (`gameId` INTEGER NOT NULL, `round`" +
								" INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `category" +
								"Id` INTEGER NOT NULL, `played` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `round`)" +
								")");
						// AUTOINCREMENT on players and recents lets SQLite assign ids and keeps it
						// from reusing ids of deleted rows.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `players` (`id` INTEGER PRIMARY KEY" +
								" AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `userId`" +
								" INTEGER NOT NULL, `username` TEXT NOT NULL)");
						// gameOverMessage is the only column without NOT NULL, so a game row can
						// exist with no message.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER NOT NULL, `categoryId`" +
								" INTEGER NOT NULL, `started` TEXT NOT NULL, `gameOverMessage` TEXT, PRIMARY" +
								" KEY(`id`))");
						// Keying on (gameId, userId, round) allows one score row per player per
						// round of a game.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `scores` (`gameId` INTEGER NOT NULL, `userId`" +
								" INTEGER NOT NULL, `round` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `score`" +
								" INTEGER NOT NULL, `correct` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY" +
								" KEY(`gameId`, `userId`, `round`))");
						_db.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`id` INTEGER PRIMARY KEY" +
								" AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL," +
								" `username` TEXT NOT NULL)");
						// room_master_table keeps one row with id 42 holding the same identity
						// hash string given to the RoomOpenHelper constructor; INSERT OR REPLACE
						// overwrites that row instead of adding another.
						_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
								"identity_hash TEXT)");
						_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
								"'02c721d3278aeffc6b909763508eabae')");
					}
					
					@Override
					public void onPreMigrate(SupportSQLiteDatabase _db) {}
					
					@Override
					public void onPostMigrate(SupportSQLiteDatabase _db) {
						// After migrations, Room's FTS sync triggers are dropped from the file.
						DBUtil.dropFtsSyncTriggers(_db);
					}
					
					@Override
					public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
						// Each table is checked in turn: an expected TableInfo is built from a
						// column map and compared with TableInfo.read of the live table, and the
						// first mismatch returns false. In each Column the boolean is NOT NULL and
						// the int is the 1-based position in the primary key, with 0 meaning not
						// part of the key.
						final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
						_columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsCategories.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null,
								1));
						// No foreign keys or indices are expected on this table, and the same
						// holds for every table checked below.
						final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories,
								_foreignKeysCategories, _indicesCategories);
						final TableInfo _existingCategories = TableInfo.read(_db, "categories");
						// The failure message names the table and its entity class, then prints
						// the expected and found descriptions so the mismatch can be read column
						// by column.
						if (!_infoCategories.equals(_existingCategories)) {
							return new RoomOpenHelper.ValidationResult(false, "categories(com.privovel.hangman.data.model.entities.local.C" +
									"ategoryEntity).\n"
									+ " Expected:\n" + _infoCategories + "\n" + " Found:\n" +
									_existingCategories);
						}
						final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(4);
						_columnsWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
						_columnsWords.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
						_columnsWords.put("played", new TableInfo.Column("played", "INTEGER", true, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords,
								_indicesWords);
						final TableInfo _existingWords = TableInfo.read(_db, "words");
						if (!_infoWords.equals(_existingWords)) {
							return new RoomOpenHelper.ValidationResult(false, "words(com.privovel.hangman.data.model.entities.local.WordEnt" +
									"ity).\n"
									+ " Expected:\n" + _infoWords + "\n" + " Found:\n" + _existingWords);
						}
						final HashMap<String, TableInfo.Column> _columnsGameWords = new HashMap<String, TableInfo.Column>(6);
						_columnsGameWords.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, 1));
						// Position 2 matches round's place in PRIMARY KEY(`gameId`, `round`) in
						// createAllTables.
						_columnsGameWords.put("round", new TableInfo.Column("round", "INTEGER", true, 2, null, 1));
						_columnsGameWords.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
						_columnsGameWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
						_columnsGameWords.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null,
								1));
						_columnsGameWords.put("played", new TableInfo.Column("played", "INTEGER", true, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysGameWords = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesGameWords = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoGameWords = new TableInfo("game_words", _columnsGameWords,
								_foreignKeysGameWords, _indicesGameWords);
						final TableInfo _existingGameWords = TableInfo.read(_db, "game_words");
						if (!_infoGameWords.equals(_existingGameWords)) {
							return new RoomOpenHelper.ValidationResult(false, "game_words(com.privovel.hangman.data.model.entities.local.Ga" +
									"meWordEntity).\n"
									+ " Expected:\n" + _infoGameWords + "\n" + " Found:\n" +
									_existingGameWords);
						}
						final HashMap<String, TableInfo.Column> _columnsPlayers = new HashMap<String, TableInfo.Column>(4);
						_columnsPlayers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsPlayers.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1));
						_columnsPlayers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
						_columnsPlayers.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysPlayers = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesPlayers = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoPlayers = new TableInfo("players", _columnsPlayers, _foreignKeysPlayers,
								_indicesPlayers);
						final TableInfo _existingPlayers = TableInfo.read(_db, "players");
						if (!_infoPlayers.equals(_existingPlayers)) {
							return new RoomOpenHelper.ValidationResult(false, "players(com.privovel.hangman.data.model.entities.local.Playe" +
									"rEntity).\n"
									+ " Expected:\n" + _infoPlayers + "\n" + " Found:\n" + _existingPlayers);
						}
						final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(4);
						_columnsGames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsGames.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
						_columnsGames.put("started", new TableInfo.Column("started", "TEXT", true, 0, null, 1));
						// The false flag matches the missing NOT NULL on this column; marking it
						// true would fail validation against a table built by createAllTables.
						_columnsGames.put("gameOverMessage",
								new TableInfo.Column("gameOverMessage", "TEXT", false, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysGames = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesGames = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoGames = new TableInfo("games", _columnsGames, _foreignKeysGames,
								_indicesGames);
						final TableInfo _existingGames = TableInfo.read(_db, "games");
						if (!_infoGames.equals(_existingGames)) {
							return new RoomOpenHelper.ValidationResult(false, "games(com.privovel.hangman.data.model.entities.local.GameEnti" +
									"ty).\n"
									+ " Expected:\n" + _infoGames + "\n" + " Found:\n" + _existingGames);
						}
						final HashMap<String, TableInfo.Column> _columnsScores = new HashMap<String, TableInfo.Column>(7);
						// Key positions 1, 2 and 3 follow the order of PRIMARY KEY(`gameId`,
						// `userId`, `round`); swapping two of them would fail validation against
						// the created table.
						_columnsScores.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, 1));
						_columnsScores.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
						_columnsScores.put("round", new TableInfo.Column("round", "INTEGER", true, 3, null, 1));
						_columnsScores.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
						_columnsScores.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
						_columnsScores.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, 1));
						_columnsScores.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysScores = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesScores = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoScores = new TableInfo("scores", _columnsScores, _foreignKeysScores,
								_indicesScores);
						final TableInfo _existingScores = TableInfo.read(_db, "scores");
						if (!_infoScores.equals(_existingScores)) {
							return new RoomOpenHelper.ValidationResult(false, "scores(com.privovel.hangman.data.model.entities.local.ScoreEn" +
									"tity).\n"
									+ " Expected:\n" + _infoScores + "\n" + " Found:\n" + _existingScores);
						}
						final HashMap<String, TableInfo.Column> _columnsRecents = new HashMap<String, TableInfo.Column>(3);
						_columnsRecents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsRecents.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
						_columnsRecents.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
						final HashSet<TableInfo.ForeignKey> _foreignKeysRecents = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesRecents = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoRecents = new TableInfo("recents", _columnsRecents, _foreignKeysRecents,
								_indicesRecents);
						final TableInfo _existingRecents = TableInfo.read(_db, "recents");
						if (!_infoRecents.equals(_existingRecents)) {
							return new RoomOpenHelper.ValidationResult(false, "recents(com.privovel.hangman.data.model.entities.local.Recent" +
									"UserEntity).\n"
									+ " Expected:\n" + _infoRecents + "\n" + " Found:\n" + _existingRecents);
						}
						// Reached only when all seven tables matched, so success carries no
						// message.
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				},
				"02c721d3278aeffc6b909763508eabae", "65ff1c5af308f15b38a8a2b3ad5616e3");
		final Context context = configuration.context;
		final String name = configuration.name;
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// The RoomOpenHelper is installed as the platform helper's callback, so create, upgrade
		// and open events on the file flow into the delegate above.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build();
		// The factory supplied in the configuration decides which concrete helper is built.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}
	
	@Override
	public void clearAllTables() {
		// Refuses to run on the main thread unless the database allows main-thread queries,
		// because deleting every row and vacuuming block on disk work.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All seven DELETEs share one transaction, so if any fails the transaction is not
			// marked successful and no table is emptied.
			super.beginTransaction();
			for (String table : new String[] {"categories", "words", "game_words", "players", "games", "scores", "recents"}) {
				_db.execSQL("DELETE FROM `" + table + "`");
			}
			super.setTransactionSuccessful();
		} finally {
			// The checkpoint and VACUUM sit in finally, so they run after endTransaction whether
			// or not the deletes succeeded.
			super.endTransaction();
			// The cursor is closed at once because only the side effect is wanted: copying the
			// write-ahead log fully into the main file.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
			// is still open on this connection.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Both maps are empty because the schema has no FTS shadow tables and no views; the
		// tracker watches the seven named tables so observers learn when their rows change.
		final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, shadowTablesMap,
				_viewTables, "categories", "words", "game_words", "players",
				"games", "scores", "recents");
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		// Each DAO maps to an empty list, meaning none of them needs a type converter supplied to
		// the database.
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
	public CategoryDao getCategoryDao() {
		// Double-checked locking: the unsynchronized read returns the cached DAO on the common
		// path, and the second check inside the lock keeps two racing threads from each building
		// one.
		if (categoryDao != null) {
			return categoryDao;
		} else {
			synchronized (this) {
				if (categoryDao == null) {
					categoryDao = new CategoryDao_Impl(this);
				}
				return categoryDao;
			}
		}
	}
	
	@Override
	public GameDao getGameDao() {
		// Same double-checked pattern, so at most one GameDao_Impl is built per database instance.
		if (gameDao != null) {
			return gameDao;
		} else {
			synchronized (this) {
				if (gameDao == null) {
					gameDao = new GameDao_Impl(this);
				}
				return gameDao;
			}
		}
	}
	
	@Override
	public WordDao getWordDao() {
		if (wordDao != null) {
			return wordDao;
		} else {
			synchronized (this) {
				if (wordDao == null) {
					// Built once with this database instance, then returned on every later call.
					wordDao = new WordDaoImpl(this);
				}
				return wordDao;
			}
		}
	}
	
}
