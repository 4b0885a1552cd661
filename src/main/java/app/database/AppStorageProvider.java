package app.database;

import android.content.Context;
import app.data.local.AnalyticsTracker;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies an AnalyticsTracker despite the class name.
 */
public final class AppStorageProvider extends Lambda implements Function2 {
    public static final AppStorageProvider INSTANCE = new AppStorageProvider();

    public AppStorageProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // A Context from the scope is the only dependency.
        return new AnalyticsTracker((Context) scope.a(Reflection.a(Context.class), null, null));
    }
}
