/*
 * Koin definition that casts its two arguments to Scope and DefinitionParameters, checks them for
 * null, then resolves a LeaderboardApi from the scope by type and wraps it in a new
 * LeaderboardRepository.
 */
package app.database;

import app.cache.word.LeaderboardApi;
import app.data.repositories.LeaderboardRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies the LeaderboardRepository.
 */
public final class LeaderboardRepositoryProvider extends Lambda implements Function2 {
    /**
     * The class keeps no state, so this single INSTANCE can serve every resolution.
     */
    public static final LeaderboardRepositoryProvider INSTANCE = new LeaderboardRepositoryProvider();

    public LeaderboardRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // The casts run before the null checks: a wrong type fails here with ClassCastException,
        // while a null passes the cast and is rejected below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The repository takes only the LeaderboardApi. No local store or parser is passed in.
        return new LeaderboardRepository((LeaderboardApi) scope.get(Reflection.getOrCreateKotlinClass(LeaderboardApi.class), null, null));
    }
}
