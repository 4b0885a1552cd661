package app.database;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DatabaseModule {
    /**
     * Built once when the class loads, from the twenty registrations in
     * DatabaseModuleDefinition.INSTANCE.
     */
    public static final Module databaseModule = ModuleKt.module(false, false, DatabaseModuleDefinition.INSTANCE);

    /** The game server's base URL, read each time an API provider builds its Retrofit instance. */
    public static String apiUrl() {
        return System.getProperty("hangman.api.url", "https://game.example/api/");
    }
}
