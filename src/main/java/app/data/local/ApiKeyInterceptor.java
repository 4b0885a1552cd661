/*
 * Adds an X-API-KEY header carrying a fixed key to each request passing through an OkHttp
 * interceptor chain. It then hands the rewritten request on and returns the response unchanged.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ApiKeyInterceptor implements Interceptor {
    /**
     * This is the key sent with every request. It is set once in the constructor and never
     * changed.
     */
    public final String apiKey;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(
                chain,
                "chain"
        );
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any X-API-KEY value the request already carried rather than adding a
        // second one.
        requestBuilder.header("X-API-KEY", this.apiKey);

        // Only the request is swapped; the chain goes on as before.
        Response response = realChain.proceed(
                requestBuilder.build()
        );

        Intrinsics.checkNotNullExpressionValue(
                response,
                "chain.proceed(request)"
        );
        return response;
    }

    public ApiKeyInterceptor(String apiKey) {
        Intrinsics.checkNotNullParameter(
                apiKey,
                "apiKey"
        );
        this.apiKey = apiKey;
    }
}
