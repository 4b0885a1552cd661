package app.database;

import c.c.d.FieldNamingPolicy;
import c.c.d.Gson;
import c.c.d.LongSerializationPolicy;
import c.c.d.TypeAdapterFactory;
import c.c.d.c0.Excluder;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Constructs Gson directly with field naming set to underscores. The result is shared by the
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
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        Excluder excluder = Excluder.g;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        // Maps Java field names to lowercase underscore keys in both directions. For example,
        // highScore is read from and written as high_score.
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        // With both lists empty this is 0 + 0 + 3 = 3. The value is only the initial capacity, and
        // the list starts empty.
        int sizeOfFactoriesToBeWritten = factories.size() + hierarchyFactories.size() + 3;
        ArrayList arrayList = new ArrayList(sizeOfFactoriesToBeWritten);
        arrayList.addAll(factories);
        // Reversal puts later-registered factories first, so they take precedence. It has no
        // effect while the lists are empty.
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(hierarchyFactories);
        Collections.reverse(arrayList2);
        arrayList.addAll(arrayList2);
        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, arrayList);
        Intrinsics.d(gson, "GsonBuilder()\n        .s\u2026SCORES)\n        .create()");
        return gson;
    }
}
