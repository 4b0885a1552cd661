package app.database;

import app.cache.word.UserApi;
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
 * Builds the UserApi with the same OkHttpClient, converter factory and base URL as the other API
 * providers.
 */
public final class UserApiProvider extends Lambda implements Function2 {
    public static final UserApiProvider INSTANCE = new UserApiProvider();

    public UserApiProvider() {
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
        // Retrofit requires the trailing slash. Relative paths declared in UserApi resolve against
        // this base.
        bVar.baseUrl("https://game.example/api/");
        bVar.d.add(factory);
        // Each invocation builds a new Retrofit instance.
        return (UserApi) bVar.b().create(UserApi.class);
    }
}
