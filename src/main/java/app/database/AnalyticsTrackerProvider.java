/*
 * Koin definition that builds an AnalyticsTracker each time it is invoked, resolving a Context
 * from the calling Scope by type.
 */
package app.database;

import android.content.Context;
import app.data.local.AnalyticsTracker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies an AnalyticsTracker.
 */
public final class AnalyticsTrackerProvider extends Lambda implements Function2 {
    /**
     * One shared instance is enough because the class holds no fields, and each call's inputs
     * arrive as invoke arguments.
     */
    public static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();

    public AnalyticsTrackerProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // Both arguments are checked before the lookup, so a null Scope or parameters object
        // throws before anything is built.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A Context from the scope is the only dependency.
        return new AnalyticsTracker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
