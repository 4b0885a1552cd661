package app.database;

import app.cache.word.GameApi;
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
 * Produces a GameApi despite the class name. It shares its client, converter and base URL with the
 * other API providers.
 */
public final class StatsApiProvider extends Lambda implements Function2 {
    public static final StatsApiProvider INSTANCE = new StatsApiProvider();

    public StatsApiProvider() {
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
        // Retrofit rejects a base URL without a trailing slash. The URL is repeated in every API
        // provider, so keep them in step.
        bVar.baseUrl("https://game.example/api/");
        bVar.d.add(factory);
        return (GameApi) bVar.b().create(GameApi.class);
    }
}
