/*
 * Koin definition that resolves the LocalDataStore from the calling Scope by type, with no
 * qualifier and no parameters, and wraps it in a new LocalDataStoreDelegate on each invocation.
 */
package app.database;

import app.data.local.LocalDataStore;
import app.data.repositories.LocalDataStoreDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies a LocalDataStoreDelegate.
 */
public final class SettingsRepositoryProvider extends Lambda implements Function2 {
    public static final SettingsRepositoryProvider INSTANCE = new SettingsRepositoryProvider();

    public SettingsRepositoryProvider() {
        // Arity 2 matches the receiver and parameter arguments that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // The string names are Kotlin's labels for the receiver and the lambda argument, and they
        // appear in the error thrown when either one is null.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The delegate is built only from the LocalDataStore and takes no network API.
        return new LocalDataStoreDelegate((LocalDataStore) scope.get(Reflection.getOrCreateKotlinClass(LocalDataStore.class), null, null));
    }
}
