/*
 * Koin definition lambda that assembles GameRepository from four dependencies looked up in the
 * resolving scope: the game API, the local data store, the JSON parser and the sync worker
 * scheduler. Each lookup passes no qualifier and no parameters, so each one resolves the unnamed
 * definition of that type. Resolution fails if any of them is not registered.
 */
package app.database;

import app.cache.word.GameApi;
import app.data.local.LocalDataStore;
import app.data.repositories.GameRepository;
import app.json.JsonParser;
import com.privovel.hangman.data.services.DataSynchroniseWorker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GameRepositoryProvider extends Lambda implements Function2 {
    public static final GameRepositoryProvider INSTANCE = new GameRepositoryProvider();

    public GameRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are resolved left to right in constructor order, and a failed lookup stops
        // creation before the repository exists.
        return new GameRepository((GameApi) scope.get(Reflection.getOrCreateKotlinClass(GameApi.class), null, null), (LocalDataStore) scope.get(Reflection.getOrCreateKotlinClass(LocalDataStore.class), null, null), (JsonParser) scope.get(Reflection.getOrCreateKotlinClass(JsonParser.class), null, null), (DataSynchroniseWorker.Scheduler) scope.get(Reflection.getOrCreateKotlinClass(DataSynchroniseWorker.Scheduler.class), null, null));
    }
}
