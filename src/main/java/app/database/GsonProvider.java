/*
 * Koin definition lambda that creates a Gson which maps Java field names to lower-case,
 * underscore-separated JSON keys. It reads nothing from the scope.
 */
package app.database;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds Gson with field naming set to underscores. The result is shared by the
 * converter factory and GsonParser.
 */
public final class GsonProvider extends Lambda implements Function2 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // With LOWER_CASE_WITH_UNDERSCORES, a field named wordCount is written and read as
        // word_count, so incoming JSON must use that style for the field to be filled.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n        .s\u2026SCORES)\n        .create()");
        return gson;
    }
}
