package app.database;

import app.cache.word.LeaderboardApi;
import app.data.repositories.LeaderboardRepository;
import h.r.b.Function2;
import h.r.c.Intrinsics;
import h.r.c.Lambda;
import h.r.c.Reflection;
import l.a.c.k.DefinitionParameters;
import l.a.c.n.Scope;

/**
 * Supplies the LeaderboardRepository.
 */
public final class StatsRepositoryProvider extends Lambda implements Function2 {
    public static final StatsRepositoryProvider INSTANCE = new StatsRepositoryProvider();

    public StatsRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        // The repository takes only the LeaderboardApi. No local store or parser is passed in.
        return new LeaderboardRepository((LeaderboardApi) scope.a(Reflection.a(LeaderboardApi.class), null, null));
    }
}
