package app.di;

import app.repository.UserRepository;
import app.domain.usecases.ResultViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ResultDefinition extends Lambda implements Function2 {
    public static final ResultDefinition INSTANCE = new ResultDefinition();

    public ResultDefinition() {
        // The arity of 2 matches Function2's invoke(receiver, it).
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope receiver1 = (Scope) receiver;
        l.a.c.k.a parametersHolder = (l.a.c.k.a) it;
        Intrinsics.e(receiver1, "$receiver");
        Intrinsics.e(parametersHolder, "it");
        // Each call builds a new ResultViewModel, and a value that is not a UserRepository throws
        // ClassCastException at the cast.
        return new ResultViewModel(
                (UserRepository) receiver1.a(Reflection.a(UserRepository.class), null, null));
    }
}
