package app.database;

import app.data.local.ApiKeyInterceptor;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import j.OkHttpClient;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Builds the single OkHttpClient configuration that every API provider takes from the scope.
 */
public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    public HttpClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor must be on the builder before the client is constructed. OkHttpClient
        // copies the builder's settings when it is created, so later builder edits do not reach
        // it.
        ApiKeyInterceptor interceptor = new ApiKeyInterceptor("YOUR_API_KEY");
        builder.e.add(interceptor);
        builder.v = true;
        OkHttpClient client = new OkHttpClient(builder);
        Intrinsics.d(client, "OkHttpClient.Builder()\n \u2026re(true)\n        .build()");
        return client;
    }
}
