/*
 * Koin definition lambda that creates GamePreferences around the Android Context resolved from the
 * scope.
 */
package app.database;

import android.content.Context;
import app.data.local.GamePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferencesStoreProvider extends Lambda implements Function2 {
    public static final PreferencesStoreProvider INSTANCE = new PreferencesStoreProvider();

    public PreferencesStoreProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The Context comes from the same unqualified Context lookup that DatabaseProvider uses,
        // so the preferences and the database are built from the same binding.
        return new GamePreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
