package app.database;

import app.data.local.GamePreferences;
import app.data.local.HangmanLocalDataStore;
import com.privovel.hangman.data.services.HangmanDatabase;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the HangmanLocalDataStore, which combines the Room database with the preferences store.
 */
public final class LocalDataSourceProvider extends Lambda implements Function2 {
    public static final LocalDataSourceProvider INSTANCE = new LocalDataSourceProvider();

    public LocalDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Arguments follow the constructor order: HangmanDatabase, then GamePreferences. Both must
        // be resolvable from the scope.
        return new HangmanLocalDataStore((HangmanDatabase) scope.a(Reflection.a(HangmanDatabase.class), null, null), (GamePreferences) scope.a(Reflection.a(GamePreferences.class), null, null));
    }
}
