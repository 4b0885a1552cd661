package app.cache.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovel.hangman.data.model.entities.local.WordEntity;

import f.p.l_2;
import f.r.CoroutinesRoom;
import f.r.EntityInsertionAdapter;
import f.r.RoomDatabase;
import f.r.RoomSQLiteQuery;
import f.r.SharedSQLiteStatement;
import f.r.b0.DBUtil;
import f.t.a.SupportSQLiteStatement;

import h.Unit;
import h.p.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `words` table (id, word, categoryId, played). The played flag is stored as 0
 * or 1, and the random pickers return only rows where it is 0.
 */
public final class WordDaoImpl implements WordDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllWords$1;
    public final SharedSQLiteStatement deleteWord$1;
    public final EntityInsertionAdapter<WordEntity> insertWords$1;
    public final SharedSQLiteStatement markWordUsed$1;

    public WordDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE skips any row that conflicts with an existing one, so inserting a word
        // again keeps its current played flag.
        this.insertWords$1 = new EntityInsertionAdapter<WordEntity>(database) {
            @Override
            public void d(SupportSQLiteStatement statement, WordEntity entity) {
                // Bind indices 1 to 4 follow the column order in the INSERT text, so changing
                // either one means changing the other.
                statement.D(1, entity.getId());
                // A null word is stored as SQL NULL, and the readers turn it back into null.
                if (entity.getWord() == null) {
                    statement.W(2);
                } else {
                    statement.B(2, entity.getWord());
                }
                statement.D(3, entity.getCategoryId());
                // A boolean is stored as 1 or 0. The readers treat any non-zero value as played.
                statement.D(4, (long) (entity.getPlayed() ? 1 : 0));
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `words` (`id`,`word`,`categoryId`,`played`) VALUES (?,?,?,?)";
            }
        };
        // This statement deletes no rows. It resets played to 0 for a single category.
        this.deleteWord$1 = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE words SET played = 0 WHERE categoryId = ?";
            }
        };
        // This statement deletes no rows. It resets played to 0 for every word.
        this.deleteAllWords$1 = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE words SET played = 0";
            }
        };
        // This sets played to 1 for a single id. An id that is not in the table updates nothing.
        this.markWordUsed$1 = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE words SET played = 1 WHERE id = ?";
            }
        };
    }

    /* Marks every word as unplayed again. */
    @Override
    public Object deleteAllWords(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.deleteAllWords$1.a();
                RoomDatabase db = WordDaoImpl.this.database;
                db.a();
                db.h();
                Unit result;
                try {
                    statement.L();
                    WordDaoImpl.this.database.m();
                    result = Unit.a;
                } catch (Throwable error) {
                    // On failure the statement is handed back before rethrowing.
                    WordDaoImpl.this.database.i();
                    WordDaoImpl.this.deleteAllWords$1.c(statement);
                    throw error;
                }
                WordDaoImpl.this.database.i();
                SharedSQLiteStatement shared = WordDaoImpl.this.deleteAllWords$1;
                if (statement == shared.c) {
                    shared.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    /* Marks every word of the given category as unplayed again. */
    @Override
    public Object deleteWord(int categoryId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.deleteWord$1.a();
                // The category goes into placeholder 1 before the statement runs.
                statement.D(1, categoryId);
                RoomDatabase db = WordDaoImpl.this.database;
                db.a();
                db.h();
                // m() is reached only after L() returns without throwing. The finally block calls
                // i() on both the success and the failure path.
                try {
                    statement.L();
                    WordDaoImpl.this.database.m();
                    return Unit.a;
                } finally {
                    WordDaoImpl.this.database.i();
                    SharedSQLiteStatement shared = WordDaoImpl.this.deleteWord$1;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    /**
     * This picks across all categories and returns null once every word has been played.
     */
    @Override
    public Object getRandomWord(Continuation<? super WordEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.l("SELECT * FROM words WHERE played = 0 ORDER BY RANDOM() LIMIT 1", 0);
        Callable<WordEntity> callable = new Callable<WordEntity>() {
            @Override
            public WordEntity call() {
                // The cursor is closed and the query released in finally, even if reading a row
                // throws.
                Cursor cursor = DBUtil.b(WordDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    int idIndex = l_2.D(cursor, "id");
                    int wordIndex = l_2.D(cursor, "word");
                    int categoryIdIndex = l_2.D(cursor, "categoryId");
                    int playedIndex = l_2.D(cursor, "played");
                    WordEntity wordEntity = null;
                    if (cursor.moveToFirst()) {
                        // The word column may be NULL, and played becomes true for any non-zero
                        // value.
                        wordEntity = new WordEntity(cursor.getInt(idIndex), cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex), cursor.getInt(categoryIdIndex), cursor.getInt(playedIndex) != 0);
                    }
                    return wordEntity;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
        };
        return CoroutinesRoom.b(this.database, false, new CancellationSignal(), callable, continuation);
    }

    /* Picks a random unplayed word of the given category. */
    @Override
    public Object getWordById(int categoryId, Continuation<? super WordEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.l("SELECT * FROM words WHERE categoryId = ? AND played = 0 ORDER BY RANDOM() LIMIT 1", 1);
        // The category goes into placeholder 1. A category with no unplayed words gives null.
        query.D(1, categoryId);
        Callable<WordEntity> callable = new Callable<WordEntity>() {
            @Override
            public WordEntity call() {
                Cursor cursor = DBUtil.b(WordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = l_2.D(cursor, "id");
                    int wordIndex = l_2.D(cursor, "word");
                    int categoryIdIndex = l_2.D(cursor, "categoryId");
                    int playedIndex = l_2.D(cursor, "played");
                    WordEntity wordEntity = null;
                    if (cursor.moveToFirst()) {
                        wordEntity = new WordEntity(cursor.getInt(idIndex), cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex), cursor.getInt(categoryIdIndex), cursor.getInt(playedIndex) != 0);
                    }
                    return wordEntity;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
        };
        return CoroutinesRoom.b(this.database, false, new CancellationSignal(), callable, continuation);
    }

    @Override
    public Object insertWords(List<WordEntity> words, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = WordDaoImpl.this.database;
                db.a();
                db.h();
                try {
                    // The whole list is written inside one h()/i() pair. Rows already present are
                    // skipped because of INSERT OR IGNORE.
                    WordDaoImpl.this.insertWords$1.e(words);
                    WordDaoImpl.this.database.m();
                    return Unit.a;
                } finally {
                    WordDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    /**
     * A word marked here is skipped by both random pickers until one of the reset statements sets
     * played back to 0.
     */
    @Override
    public Object markWordUsed(int wordId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WordDaoImpl.this.markWordUsed$1.a();
                statement.D(1, wordId);
                RoomDatabase db = WordDaoImpl.this.database;
                db.a();
                db.h();
                try {
                    statement.L();
                    WordDaoImpl.this.database.m();
                    return Unit.a;
                } finally {
                    WordDaoImpl.this.database.i();
                    SharedSQLiteStatement shared = WordDaoImpl.this.markWordUsed$1;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }
}
