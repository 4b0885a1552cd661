/*
 * Implements the word store on a Room database. It inserts word rows, draws one random unplayed
 * word (from all words or from one category), and sets the played flag for one word, for one
 * category or for every word. Each method wraps its work in a Callable and passes it, with the
 * caller's continuation, to CoroutinesRoom.execute. Writes reuse the statements and the insertion
 * adapter built once in the constructor: acquire, bind, run inside a transaction, release. Only
 * rows with played = 0 can be drawn, so marking a word used and resetting decide what the random
 * queries can return.
 */
package app.cache.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovel.hangman.data.model.entities.local.WordEntity;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class WordDaoImpl implements WordDao {
    /**
     * The single database shared by every statement, query and transaction below.
     */
    public final RoomDatabase database;
    /**
     * Compiled once and reused across calls; each acquire() must be paired with release() after
     * use, as every write method does.
     */
    public final SharedSQLiteStatement markAllWordsUnplayedStatement;
    public final SharedSQLiteStatement markCategoryWordsUnplayedStatement;
    public final EntityInsertionAdapter<WordEntity> wordInsertionAdapter;
    public final SharedSQLiteStatement markWordUsedStatement;

    public WordDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds entity fields to the four placeholders in the same order as the column list in the
        // INSERT text: id, word, categoryId, played. Reordering either side would put values in
        // the wrong columns.
        this.wordInsertionAdapter = new EntityInsertionAdapter<WordEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WordEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null word is stored as SQL NULL instead of being passed to bindString.
                if (entity.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWord());
                }
                statement.bindLong(3, entity.getCategoryId());
                // The boolean is stored as an integer, true as 1 and false as 0, which matches the
                // played = 0 and played = 1 tests in the other queries.
                statement.bindLong(4, entity.getPlayed() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // A row that breaks a uniqueness constraint leaves the stored row as it is,
                // including its played value, and the insert does not fail.
                return "INSERT OR IGNORE INTO `words` (`id`,`word`,`categoryId`,`played`) VALUES (?,?,?,?)";
            }
        };
        this.markCategoryWordsUnplayedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The one placeholder is bound to a category id in markCategoryWordsUnplayed.
                return "UPDATE words SET played = 0 WHERE categoryId = ?";
            }
        };
        this.markAllWordsUnplayedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This statement has no placeholder, so nothing is bound before it runs.
                return "UPDATE words SET played = 0";
            }
        };
        this.markWordUsedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholder is bound to a word id in markWordUsed. An id that matches no row
                // updates nothing and raises no error.
                return "UPDATE words SET played = 1 WHERE id = ?";
            }
        };
    }

    /* Marks every word as unplayed again. */
    @Override
    public Object markAllWordsUnplayed(Continuation<? super Unit> continuation) {
        // The true argument tells Room that this callable writes inside a transaction. The
        // returned Object follows the Kotlin suspend convention: it is either the result or the
        // suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.markAllWordsUnplayedStatement.acquire();
                RoomDatabase db = WordDaoImpl.this.database;
                // Checks that the caller is off the main thread before the transaction opens.
                db.assertNotMainThread();
                db.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    // This line runs only when the update returned normally. endTransaction then
                    // commits; if an exception skips this line, the work is rolled back.
                    WordDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    // On failure the statement is handed back before rethrowing.
                    WordDaoImpl.this.database.endTransaction();
                    WordDaoImpl.this.markAllWordsUnplayedStatement.release(statement);
                    throw error;
                }
                // The success path repeats the cleanup of the catch block in the same order: close
                // the transaction first, then return the statement for reuse.
                WordDaoImpl.this.database.endTransaction();
                WordDaoImpl.this.markAllWordsUnplayedStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    /* Marks every word of the given category as unplayed again. */
    @Override
    public Object markCategoryWordsUnplayed(int categoryId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.markCategoryWordsUnplayedStatement.acquire();
                // The category id is bound right after acquire and before the transaction begins.
                statement.bindLong(1, categoryId);
                RoomDatabase db = WordDaoImpl.this.database;
                db.assertNotMainThread();
                db.beginTransaction();
                // setTransactionSuccessful() is reached only after executeUpdateDelete() returns
                // without throwing. The finally block calls endTransaction() on both the success and the failure path.
                try {
                    statement.executeUpdateDelete();
                    WordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WordDaoImpl.this.database.endTransaction();
                    // Releasing in finally returns the statement whether the update was committed
                    // or rolled back.
                    WordDaoImpl.this.markCategoryWordsUnplayedStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns one row with played = 0 chosen by random order, or null when every word has been
     * played or the table is empty.
     */
    @Override
    public Object getRandomWord(Continuation<? super WordEntity> continuation) {
        // The 0 is the number of bind arguments; this query has none.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM words WHERE played = 0 ORDER BY RANDOM() LIMIT 1", 0);
        Callable<WordEntity> callable = new Callable<WordEntity>() {
            @Override
            public WordEntity call() {
                Cursor cursor = DBUtil.query(WordDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    WordEntity wordEntity = null;
                    // LIMIT 1 gives at most one row. If moveToFirst returns false, nothing
                    // unplayed remains and the result stays null.
                    if (cursor.moveToFirst()) {
                        wordEntity = new WordEntity(cursor.getInt(idIndex), cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex), cursor.getInt(categoryIdIndex), cursor.getInt(playedIndex) != 0);
                    }
                    return wordEntity;
                } finally {
                    // The cursor and the pooled query are both released on every exit, including
                    // when building the entity throws.
                    cursor.close();
                    query.release();
                }
            }
        };
        // false marks this as a read that needs no transaction. The CancellationSignal lets Room
        // stop the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), callable, continuation);
    }

    /* Picks a random unplayed word of the given category. */
    @Override
    public Object getRandomWordOfCategory(int categoryId, Continuation<? super WordEntity> continuation) {
        // The 1 is the number of bind arguments, matching the single placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM words WHERE categoryId = ? AND played = 0 ORDER BY RANDOM() LIMIT 1", 1);
        // The category id is bound here, before the callable is built, so the query already holds
        // it when the callable runs.
        query.bindLong(1, categoryId);
        Callable<WordEntity> callable = new Callable<WordEntity>() {
            @Override
            public WordEntity call() {
                Cursor cursor = DBUtil.query(WordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    WordEntity wordEntity = null;
                    // Same mapping as getRandomWord: played becomes true for any nonzero stored
                    // integer.
                    if (cursor.moveToFirst()) {
                        wordEntity = new WordEntity(cursor.getInt(idIndex), cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex), cursor.getInt(categoryIdIndex), cursor.getInt(playedIndex) != 0);
                    }
                    return wordEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), callable, continuation);
    }

    /**
     * Inserts a batch of words. An empty list still opens and commits a transaction that writes
     * nothing.
     */
    @Override
    public Object insertWords(List<WordEntity> words, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = WordDaoImpl.this.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The whole list is written inside one beginTransaction()/endTransaction()
                    // pair. Rows already present are skipped because of INSERT OR IGNORE.
                    WordDaoImpl.this.wordInsertionAdapter.insert(words);
                    // The transaction is marked successful only after every row in the list went
                    // through the adapter. A throw part way through rolls back the whole batch.
                    WordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets played to 1 for one word, so neither random query returns it until a category reset or
     * a full reset.
     */
    @Override
    public Object markWordUsed(int wordId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.markWordUsedStatement.acquire();
                statement.bindLong(1, wordId);
                RoomDatabase db = WordDaoImpl.this.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Update, mark successful, end the transaction, release the statement: the
                    // same sequence as markCategoryWordsUnplayed.
                    statement.executeUpdateDelete();
                    WordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WordDaoImpl.this.database.endTransaction();
                    WordDaoImpl.this.markWordUsedStatement.release(statement);
                }
            }
        }, continuation);
    }
}
