package app.database;

import app.ui.hangman.CoroutineUtils;

public final class DatabaseModule {
    /**
     * Built once when the class loads, from the twenty registrations in
     * DatabaseModuleDefinition.INSTANCE.
     */
    public static final l.a.c.j.a databaseModule = CoroutineUtils.createModule(false, false, DatabaseModuleDefinition.INSTANCE, 3);
}
