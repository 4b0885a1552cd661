/*
 * Describes how Koin creates a SaveUsername: it looks up the UserRepository in the current scope
 * and passes it in.
 */
package app.di;

import app.repository.UserRepository;
import app.domain.usecases.SaveUsername;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaveUsernameDefinition extends Lambda implements Function2 {
    /**
     * The class holds no instance fields, so a single shared instance is reused.
     */
    public static final SaveUsernameDefinition INSTANCE = new SaveUsernameDefinition();

    public SaveUsernameDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        // The casting here happens before the null checks.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call gives a fresh SaveUsername, and a value that is not a UserRepository fails
        // here with ClassCastException.
        return new SaveUsername(
                (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
