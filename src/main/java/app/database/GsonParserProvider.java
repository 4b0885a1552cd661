/*
 * Wraps the Gson registered in the Koin scope in a new GsonParser on each invocation.
 */
package app.database;

import app.json.GsonParser;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GsonParserProvider extends Lambda implements Function2 {
    /**
     * The class declares no instance fields, so one shared instance serves every resolution.
     */
    public static final GsonParserProvider INSTANCE = new GsonParserProvider();

    public GsonParserProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A null qualifier asks for the unqualified Gson definition; if none exists, the lookup
        // throws and no parser is made.
        return new GsonParser((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
