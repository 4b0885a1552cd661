package app.database;

import app.cache.word.GameApi;
import app.data.local.LocalDataStore;
import app.game.hangman.data.repositories.GameRepository;
import app.json.JsonParser;
import com.privovel.hangman.data.services.DataSynchroniseWorker;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the GameRepository. It is the only repository here that also receives the sync
 * scheduler.
 */
public final class SyncRepositoryProvider extends Lambda implements Function2 {
    public static final SyncRepositoryProvider INSTANCE = new SyncRepositoryProvider();

    public SyncRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Arguments follow the constructor order: GameApi, LocalDataStore, JsonParser,
        // DataSynchroniseWorker.Scheduler. The scope must hold all four types, or a cast fails.
        return new GameRepository((GameApi) scope.a(Reflection.a(GameApi.class), null, null), (LocalDataStore) scope.a(Reflection.a(LocalDataStore.class), null, null), (JsonParser) scope.a(Reflection.a(JsonParser.class), null, null), (DataSynchroniseWorker.Scheduler) scope.a(Reflection.a(DataSynchroniseWorker.Scheduler.class), null, null));
    }
}
