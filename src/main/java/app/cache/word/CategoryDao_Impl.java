package app.cache.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;

import f.p.l_2;
import f.r.n;
import f.r.v;

import h.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs CategoryDao with the categories table. Both methods run their work in a Callable handed to
 * f.r.g_2.
 */
public final class CategoryDao_Impl implements CategoryDao {
    public final n database;
    public final f.r.j_2<CategoryEntity> insertionAdapterOfCategoryEntity;

    public CategoryDao_Impl(n db) {
        this.database = db;
        // Binds one CategoryEntity per statement. Indexes 1 and 2 follow the column order in the
        // SQL that b() returns.
        this.insertionAdapterOfCategoryEntity = new f.r.j_2(db) {
            @Override
            public void d(f.t.a.f_2 statement, Object obj) {
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                statement.D(1, categoryEntity.getId());
                // A null name goes through a separate call instead of B, so B never receives a
                // null string.
                if (categoryEntity.getCategoryName() == null) {
                    statement.W(2);
                } else {
                    statement.B(2, categoryEntity.getCategoryName());
                }
            }

            @Override
            public String b() {
                // Because of OR REPLACE, a category whose id already exists overwrites that row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `categories` (`id`,`categoryName`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Object getAllCategories(h.p.d<? super List<CategoryEntity>> continuation) {
        final v query = v.l("SELECT * FROM categories", 0);
        return f.r.g_2.b(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public List<? extends CategoryEntity> call() {
                Cursor cursor = f.r.b0.b.b(CategoryDao_Impl.this.database, query, false, null);
                try {
                    // Column indexes are looked up once, by name, so the column order of SELECT *
                    // cannot shift the fields.
                    int idIndex = l_2.D(cursor, "id");
                    int categoryNameIndex = l_2.D(cursor, "categoryName");
                    ArrayList<CategoryEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL categoryName stays null. An empty table yields an empty list.
                        arrayList.add(new CategoryEntity(cursor.getInt(idIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCategories(final List<CategoryEntity> categories, h.p.d<? super m_2> continuation) {
        return f.r.g_2.c(this.database, true, new Callable() {
            @Override
            public m_2 call() {
                n db = CategoryDao_Impl.this.database;
                db.a();
                db.h();
                try {
                    // database.m() is reached only after every category is written; if insertion
                    // throws, only the finally call runs.
                    CategoryDao_Impl.this.insertionAdapterOfCategoryEntity.e(categories);
                    CategoryDao_Impl.this.database.m();
                    return m_2.a;
                } finally {
                    CategoryDao_Impl.this.database.i();
                }
            }
        }, continuation);
    }
}
