package app.database;

import app.cache.word.CategoryApi;
import app.data.local.LocalDataStore;
import app.game.hangman.data.repositories.CategoryRepository;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Stateless definition for CategoryRepository. The 2 passed to Lambda is the arity, matching
 * Function2's Scope and DefinitionParameters arguments.
 */
public final class GameRepositoryProvider extends Lambda implements Function2 {
    public static final GameRepositoryProvider INSTANCE = new GameRepositoryProvider();

    public GameRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Arguments follow the constructor order: CategoryApi, then LocalDataStore. If the scope
        // returns another type, the cast fails with ClassCastException.
        return new CategoryRepository((CategoryApi) scope.a(Reflection.a(CategoryApi.class), null, null), (LocalDataStore) scope.a(Reflection.a(LocalDataStore.class), null, null));
    }
}
