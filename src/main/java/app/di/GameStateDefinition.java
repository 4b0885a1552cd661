package app.di;

import app.repository.WordFetcher;
import app.domain.usecases.GetLeaderboard;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GameStateDefinition extends Lambda implements Function2 {
    public static final GameStateDefinition INSTANCE = new GameStateDefinition();

    public GameStateDefinition() {
        // The arity of 2 matches Function2's invoke(receiver, it).
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters parametersHolder = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call builds a new GetLeaderboard, and a value that is not a WordFetcher throws
        // ClassCastException at the cast.
        return new GetLeaderboard(
                (WordFetcher) receiver1.get(Reflection.getOrCreateKotlinClass(WordFetcher.class), null, null));
    }
}
