package app.database;

import app.cache.word.WordApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Produces a WordApi. It uses the same client, converter and base URL as
 * the other API providers.
 */
public final class WordApiProvider extends Lambda implements Function2 {
    public static final WordApiProvider INSTANCE = new WordApiProvider();

    public WordApiProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Converter.Factory factory = (Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(Converter.Factory.class), null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Retrofit rejects a base URL without a trailing slash. Every API provider reads the same
        // setting.
        builder.baseUrl(DatabaseModule.apiUrl());
        builder.addConverterFactory(factory);
        // Each invocation builds a new Retrofit instance before creating the interface.
        return builder.build().create(WordApi.class);
    }
}
