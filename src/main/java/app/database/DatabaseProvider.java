/*
 * Koin definition lambda that builds the app's Room database. It pulls the Android Context from
 * the resolving scope and opens HangmanDatabase stored in the file hangman.db.
 */
package app.database;

import android.content.Context;
import com.privovel.hangman.data.services.HangmanDatabase;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseProvider extends Lambda implements Function2 {
    /**
     * A single shared instance; the lambda has no instance fields, so one object serves every
     * resolution.
     */
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        // Arity 2 matches the scope receiver and the definition parameters that invoke receives.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder builder = Room.databaseBuilder(context, HangmanDatabase.class, "hangman.db");
        // If the schema version changes without a matching migration, Room drops and recreates the
        // tables instead of failing, so stored rows are lost.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026\n                .build()");
        // The built RoomDatabase is cast to HangmanDatabase, the class passed to databaseBuilder
        // above.
        return (HangmanDatabase) database;
    }
}
