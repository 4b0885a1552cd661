/*
 * Koin definition lambda that assembles UserRepository from the UserApi, LocalDataStore and
 * JsonParser resolved in the scope, looking each one up by type with no qualifier.
 */
package app.database;

import app.cache.word.UserApi;
import app.data.local.LocalDataStore;
import app.data.repositories.UserRepository;
import app.json.JsonParser;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UserRepositoryProvider extends Lambda implements Function2 {
    public static final UserRepositoryProvider INSTANCE = new UserRepositoryProvider();

    public UserRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments resolve left to right in constructor order. The LocalDataStore and JsonParser
        // lookups are the same ones GameRepositoryProvider makes, so both repositories get
        // whatever those definitions yield.
        return new UserRepository((UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null), (LocalDataStore) scope.get(Reflection.getOrCreateKotlinClass(LocalDataStore.class), null, null), (JsonParser) scope.get(Reflection.getOrCreateKotlinClass(JsonParser.class), null, null));
    }
}
