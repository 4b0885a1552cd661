/*
 * Implements category storage over a Room database. The constructor builds one insertion adapter
 * that binds each entity into an insert-or-replace statement. getAllCategories reads every row
 * through a cursor into new entities, and insertCategories writes a whole list inside one
 * transaction. Both hand a Callable to CoroutinesRoom.execute with the shared database field: the
 * read passes false with a CancellationSignal, and the write passes true.
 */
package app.cache.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs CategoryDao with the categories table. Both methods run their work in a Callable handed to
 * CoroutinesRoom.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * The database that every query, transaction and thread check in this class runs against; it
     * is set once in the constructor.
     */
    public final RoomDatabase database;
    /**
     * One adapter serves every insertCategories call. It is built in the constructor so that its
     * statement is tied to the same database.
     */
    public final EntityInsertionAdapter<CategoryEntity> insertionAdapterOfCategoryEntity;

    public CategoryDao_Impl(RoomDatabase db) {
        this.database = db;
        // Binds one CategoryEntity per statement. Indexes 1 and 2 follow the column order in the
        // SQL that createQuery() returns.
        this.insertionAdapterOfCategoryEntity = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                // The id always binds to index 1. Because the statement is OR REPLACE, this value
                // decides which stored row an insert overwrites.
                statement.bindLong(1, categoryEntity.getId());
                // A null name goes through a separate call instead of bindString, so bindString
                // never receives a null string.
                if (categoryEntity.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, categoryEntity.getCategoryName());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a category whose id already exists replaces the stored row.
                // Inserting the same list twice therefore leaves one row per id instead of failing
                // on a conflict.
                return "INSERT OR REPLACE INTO `categories` (`id`,`categoryName`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation) {
        // The SQL has no placeholders, so the argument count is 0. The acquired query object is
        // released in the finally block below once the cursor is done.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public List<? extends CategoryEntity> call() {
                Cursor cursor = DBUtil.query(CategoryDao_Impl.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name once, before the loop, so the mapping
                    // does not depend on the column order of SELECT *. A missing column throws
                    // instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    // Capacity is the row count. An empty table yields an empty list, never null.
                    ArrayList<CategoryEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL categoryName is kept as null and not read as a string. For
                        // example, a row (3, NULL) becomes CategoryEntity(3, null).
                        arrayList.add(new CategoryEntity(cursor.getInt(idIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping a row throws, so the cursor is closed and the query is
                    // released on every path.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCategories(final List<CategoryEntity> categories, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                RoomDatabase db = CategoryDao_Impl.this.database;
                // Throws when called on the main thread, before any transaction is opened.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only after every category is written; if insertion
                    // throws, only the finally call runs.
                    CategoryDao_Impl.this.insertionAdapterOfCategoryEntity.insert(categories);
                    CategoryDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful was reached.
                    // Otherwise it rolls back, so a failure part-way through the list leaves none
                    // of that list stored.
                    CategoryDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
