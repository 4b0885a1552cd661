package app.database;

import android.content.Context;
import com.privovel.hangman.data.services.DataSynchroniseWorker;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the DataSynchroniseWorker.Scheduler that GameRepository takes as its last argument.
 * Building it needs only a Context from the scope.
 */
public final class SyncWorkerFactoryProvider extends Lambda implements Function2 {
    public static final SyncWorkerFactoryProvider INSTANCE = new SyncWorkerFactoryProvider();

    public SyncWorkerFactoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new DataSynchroniseWorker.Scheduler((Context) scope.a(Reflection.a(Context.class), null, null));
    }
}
