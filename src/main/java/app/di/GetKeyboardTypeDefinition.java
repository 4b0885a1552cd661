/*
 * Hands Koin a GetKeyboardTypeUseCase built on the SettingsRepository found in the same scope.
 */
package app.di;

import app.repository.SettingsRepository;
import app.domain.usecases.GetKeyboardTypeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GetKeyboardTypeDefinition extends Lambda implements Function2 {
    /**
     * No instance fields exist, so this one static instance can serve every resolution.
     */
    public static final GetKeyboardTypeDefinition INSTANCE = new GetKeyboardTypeDefinition();

    public GetKeyboardTypeDefinition() {
        // Arity 2 covers the scope receiver plus the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        // A receiver of another type fails at this cast, while a null receiver gets through it and
        // is stopped by the check below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call builds a new GetKeyboardTypeUseCase, and a value that is not a
        // SettingsRepository throws ClassCastException at the cast.
        return new GetKeyboardTypeUseCase(
                (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }
}
