/*
 * Koin definition that resolves a Context from the calling Scope by type and builds a new
 * DataSynchroniseWorker.Scheduler around it, after casting and null-checking both arguments.
 */
package app.database;

import android.content.Context;
import com.privovel.hangman.data.services.DataSynchroniseWorker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies the DataSynchroniseWorker.Scheduler that GameRepository takes as its last argument.
 * Building it needs only a Context from the scope.
 */
public final class SyncSchedulerProvider extends Lambda implements Function2 {
    public static final SyncSchedulerProvider INSTANCE = new SyncSchedulerProvider();

    public SyncSchedulerProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // A null argument gets past the casts above and throws here, before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Passing null as the qualifier selects the Context bound without a name, and passing null
        // parameters gives that definition no extra arguments.
        return new DataSynchroniseWorker.Scheduler((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
