/*
 * Koin definition lambda that wraps the scope's Gson in a Retrofit converter factory, so request
 * and response bodies use the same Gson configuration the container binds, such as the underscore
 * naming that GsonProvider sets up.
 */
package app.database;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterProvider extends Lambda implements Function2 {
    public static final GsonConverterProvider INSTANCE = new GsonConverterProvider();

    public GsonConverterProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolved by type with no qualifier, so this picks up the unnamed Gson definition in the
        // scope.
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        Intrinsics.checkNotNullParameter(gson, "gson");
        // UserApiProvider looks up a Converter.Factory, and the GsonConverterFactory returned here
        // is one.
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        Intrinsics.checkNotNullExpressionValue(factory, "GsonConverterFactory.create(gson)");
        return factory;
    }
}
