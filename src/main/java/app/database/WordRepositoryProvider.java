/*
 * Builds a WordRepository when called as a Kotlin Function2 with a Koin Scope and
 * DefinitionParameters. It looks up WordApi, LocalDataStore and GameEventListener from the scope
 * by type. The parameters are checked for null but are not otherwise used.
 */
package app.database;

import app.cache.word.WordApi;
import app.data.local.LocalDataStore;
import app.data.repositories.WordRepository;
import app.repository.GameEventListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies a WordRepository.
 */
public final class WordRepositoryProvider extends Lambda implements Function2 {
    /**
     * The object holds no fields, so one shared instance can serve every call.
     */
    public static final WordRepositoryProvider INSTANCE = new WordRepositoryProvider();

    public WordRepositoryProvider() {
        // An arity of 2 matches invoke's receiver and parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // A null scope or null parameters throw here, before any lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments follow the constructor order: WordApi, LocalDataStore, GameEventListener. The
        // scope must hold all three types, or the casts fail.
        return new WordRepository((WordApi) scope.get(Reflection.getOrCreateKotlinClass(WordApi.class), null, null), (LocalDataStore) scope.get(Reflection.getOrCreateKotlinClass(LocalDataStore.class), null, null), (GameEventListener) scope.get(Reflection.getOrCreateKotlinClass(GameEventListener.class), null, null));
    }
}
