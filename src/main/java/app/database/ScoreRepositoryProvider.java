package app.database;

import app.cache.word.WordApi;
import app.data.local.LocalDataStore;
import app.data.repositories.WordRepository;
import app.repository.GameEventListener;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies a WordRepository despite the class name.
 */
public final class ScoreRepositoryProvider extends Lambda implements Function2 {
    public static final ScoreRepositoryProvider INSTANCE = new ScoreRepositoryProvider();

    public ScoreRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Arguments follow the constructor order: WordApi, LocalDataStore, GameEventListener. The
        // scope must hold all three types, or the casts fail.
        return new WordRepository((WordApi) scope.a(Reflection.a(WordApi.class), null, null), (LocalDataStore) scope.a(Reflection.a(LocalDataStore.class), null, null), (GameEventListener) scope.a(Reflection.a(GameEventListener.class), null, null));
    }
}
