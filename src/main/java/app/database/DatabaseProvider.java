package app.database;

import android.content.Context;
import com.privovel.hangman.data.services.HangmanDatabase;
import f.r.RoomDatabase;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the Room database that HangmanLocalDataStore is built from.
 */
public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        Context context = (Context) scope.a(Reflection.a(Context.class), null, null);
        Intrinsics.e(context, "context");
        // The file name fixes where data lives on disk. Renaming it opens a new, empty database
        // and leaves the stored data behind.
        RoomDatabase.Builder builder = f.p.l_2.y(context, HangmanDatabase.class, "hangman.db");
        builder.i = false;
        builder.j = true;
        RoomDatabase database = builder.b();
        Intrinsics.d(database, "Room.databaseBuilder(con\u2026\n                .build()");
        // The cast holds because the builder was created for HangmanDatabase.class.
        return (HangmanDatabase) database;
    }
}
