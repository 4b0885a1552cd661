package app.database;

import app.json.GsonParser;
import c.c.d.Gson;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies a GsonParser built on the shared Gson.
 */
public final class WordRemoteSourceProvider extends Lambda implements Function2 {
    public static final WordRemoteSourceProvider INSTANCE = new WordRemoteSourceProvider();

    public WordRemoteSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // Using the shared Gson gives this parser the same underscore field naming as network
        // JSON.
        return new GsonParser((Gson) scope.a(Reflection.a(Gson.class), null, null));
    }
}
