package app.database;

import app.data.local.LocalDataStore;
import app.data.repositories.LocalDataStoreDelegate;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies a LocalDataStoreDelegate despite the class name.
 */
public final class AchievementRepositoryProvider extends Lambda implements Function2 {
    public static final AchievementRepositoryProvider INSTANCE = new AchievementRepositoryProvider();

    public AchievementRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // The delegate is built only from the LocalDataStore and takes no network API.
        return new LocalDataStoreDelegate((LocalDataStore) scope.a(Reflection.a(LocalDataStore.class), null, null));
    }
}
