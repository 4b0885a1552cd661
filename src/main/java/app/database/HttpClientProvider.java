/*
 * Koin definition lambda that builds the OkHttp client used for network calls. It attaches an
 * ApiKeyInterceptor and turns on retries for connection failures, and it reads nothing from the
 * scope.
 */
package app.database;

import app.data.local.ApiKeyInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    public HttpClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The key is a string literal, so every interceptor made here gets the same value.
        ApiKeyInterceptor interceptor = new ApiKeyInterceptor("YOUR_API_KEY");
        builder.addInterceptor(interceptor);
        // OkHttp then retries on certain connectivity problems, such as an unreachable route,
        // before reporting an error to the caller.
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n \u2026re(true)\n        .build()");
        return client;
    }
}
