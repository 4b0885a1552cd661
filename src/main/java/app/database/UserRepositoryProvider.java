package app.database;

import app.cache.word.UserApi;
import app.data.local.LocalDataStore;
import app.game.hangman.data.repositories.UserRepository;
import app.json.JsonParser;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the UserRepository.
 */
public final class UserRepositoryProvider extends Lambda implements Function2 {
    public static final UserRepositoryProvider INSTANCE = new UserRepositoryProvider();

    public UserRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Arguments follow the constructor order: UserApi, LocalDataStore, JsonParser. Each comes
        // from the scope, and a wrong type fails its cast.
        return new UserRepository((UserApi) scope.a(Reflection.a(UserApi.class), null, null), (LocalDataStore) scope.a(Reflection.a(LocalDataStore.class), null, null), (JsonParser) scope.a(Reflection.a(JsonParser.class), null, null));
    }
}
