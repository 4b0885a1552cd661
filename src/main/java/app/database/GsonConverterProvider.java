package app.database;

import c.c.d.Gson;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;
import m.g0.a.GsonConverterFactory;

/**
 * Wraps the shared Gson as Retrofit's converter factory. Every API built with it uses the
 * underscore field naming.
 */
public final class GsonConverterProvider extends Lambda implements Function2 {
    public static final GsonConverterProvider INSTANCE = new GsonConverterProvider();

    public GsonConverterProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        Gson gson = (Gson) scope.a(Reflection.a(Gson.class), null, null);
        Intrinsics.e(gson, "gson");
        // The Gson is taken from the scope rather than built here, so there is one configuration.
        GsonConverterFactory factory = new GsonConverterFactory(gson);
        Intrinsics.d(factory, "GsonConverterFactory.create(gson)");
        return factory;
    }
}
