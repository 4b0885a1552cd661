package app.database;

import app.cache.word.WordApi;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import j.OkHttpClient;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;
import m.Converter;
import m.Retrofit;

/**
 * Produces a WordApi despite the class name. It uses the same client, converter and base URL as
 * the other API providers.
 */
public final class ScoreApiProvider extends Lambda implements Function2 {
    public static final ScoreApiProvider INSTANCE = new ScoreApiProvider();

    public ScoreApiProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        OkHttpClient okHttpClient = (OkHttpClient) scope.a(Reflection.a(OkHttpClient.class), null, null);
        Converter.Factory factory = (Converter.Factory) scope.a(Reflection.a(Converter.Factory.class), null, null);
        Retrofit.Builder bVar = new Retrofit.Builder();
        bVar.client(okHttpClient);
        // Retrofit rejects a base URL without a trailing slash. Every API provider repeats this
        // URL, so a change must be made in each one.
        bVar.baseUrl("https://game.example/api/");
        bVar.d.add(factory);
        // Each invocation builds a new Retrofit instance before creating the interface.
        return (WordApi) bVar.b().create(WordApi.class);
    }
}
