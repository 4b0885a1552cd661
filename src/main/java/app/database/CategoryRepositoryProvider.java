/*
 * Builds a CategoryRepository for Koin from two values resolved in the same scope, the CategoryApi
 * and the LocalDataStore. Each invocation creates a new repository.
 */
package app.database;

import app.cache.word.CategoryApi;
import app.data.local.LocalDataStore;
import app.data.repositories.CategoryRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CategoryRepositoryProvider extends Lambda implements Function2 {
    public static final CategoryRepositoryProvider INSTANCE = new CategoryRepositoryProvider();

    public CategoryRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // The casts run before the null checks, so a receiver of another type fails with
        // ClassCastException while a null one reaches checkNotNullParameter.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new CategoryRepository((CategoryApi) scope.get(Reflection.getOrCreateKotlinClass(CategoryApi.class), null, null), (LocalDataStore) scope.get(Reflection.getOrCreateKotlinClass(LocalDataStore.class), null, null));
    }
}
