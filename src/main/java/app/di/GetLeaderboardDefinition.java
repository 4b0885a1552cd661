/*
 * Tells Koin how to make a GetLeaderboard: it fetches the LeaderboardRepository from the current
 * scope and wraps it.
 */
package app.di;

import app.repository.LeaderboardRepository;
import app.domain.usecases.GetLeaderboard;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GetLeaderboardDefinition extends Lambda implements Function2 {
    /**
     * With no instance fields, a single shared instance is enough for all resolutions.
     */
    public static final GetLeaderboardDefinition INSTANCE = new GetLeaderboardDefinition();

    public GetLeaderboardDefinition() {
        // Declares two arguments, matching Function2.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        // Both casts happen before either null check, so a mistyped argument throws
        // ClassCastException and a null one fails the check.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call builds a new GetLeaderboard, and a value that is not a LeaderboardRepository
        // throws ClassCastException at the cast.
        return new GetLeaderboard(
                (LeaderboardRepository) scope.get(Reflection.getOrCreateKotlinClass(LeaderboardRepository.class), null, null));
    }
}
