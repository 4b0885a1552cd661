/*
 * Gives Koin a ScoreMessageHandler built on the GameRepository resolved from the same scope.
 */
package app.di;

import app.repository.GameRepository;
import app.domain.usecases.ScoreMessageHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ScoreMessageHandlerDefinition extends Lambda implements Function2 {
    /**
     * The class has no fields, so this single static instance can serve every lookup.
     */
    public static final ScoreMessageHandlerDefinition INSTANCE = new ScoreMessageHandlerDefinition();

    public ScoreMessageHandlerDefinition() {
        // Arity 2 stands for the scope receiver and the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        // The casts happen before the null checks, so a null receiver passes the cast and then
        // fails checkNotNullParameter.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call builds a new ScoreMessageHandler, and a value that is not a GameRepository
        // throws ClassCastException at the cast.
        return new ScoreMessageHandler(
                (GameRepository) scope.get(Reflection.getOrCreateKotlinClass(GameRepository.class), null, null));
    }
}
