/*
 * Koin definition lambda that creates HangmanLocalDataStore from the Room HangmanDatabase and the
 * GamePreferences found in the resolving scope. The two are looked up in that order, before the
 * store is constructed.
 */
package app.database;

import app.data.local.GamePreferences;
import app.data.local.HangmanLocalDataStore;
import com.privovel.hangman.data.services.HangmanDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocalDataSourceProvider extends Lambda implements Function2 {
    public static final LocalDataSourceProvider INSTANCE = new LocalDataSourceProvider();

    public LocalDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both lookups pass no qualifier and no parameters, and a missing definition for either
        // type makes this resolution fail.
        return new HangmanLocalDataStore((HangmanDatabase) scope.get(Reflection.getOrCreateKotlinClass(HangmanDatabase.class), null, null), (GamePreferences) scope.get(Reflection.getOrCreateKotlinClass(GamePreferences.class), null, null));
    }
}
