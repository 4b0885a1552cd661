/*
 * Koin definition lambda that builds a Retrofit implementation of UserApi from the OkHttp client
 * and the converter factory bound in the scope. Each UserApi call then goes through that client
 * and is serialized by that converter.
 */
package app.database;

import app.cache.word.UserApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UserApiProvider extends Lambda implements Function2 {
    public static final UserApiProvider INSTANCE = new UserApiProvider();

    public UserApiProvider() {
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
        // Retrofit requires the base URL's path to end with a slash, and baseUrl throws if it does
        // not.
        builder.baseUrl(DatabaseModule.apiUrl());
        builder.addConverterFactory(factory);
        // create returns a dynamic proxy, and each invocation of this lambda builds a new Retrofit
        // instance and a new proxy.
        return builder.build().create(UserApi.class);
    }
}
