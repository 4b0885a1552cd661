/*
 * Fills a Koin module with the app's dependency graph. invoke receives the Module and appends
 * twenty singleton definitions: an analytics-backed event listener, the database, preferences, the
 * local store, the HTTP client, Gson, the converter factory, the APIs, the repositories and the
 * sync scheduler. Each is built by its provider's shared INSTANCE and keyed by one class.
 * DatabaseModule passes INSTANCE to ModuleKt.module, so this runs when that module is created.
 */
package app.database;


import app.repository.SettingsRepository;
import app.repository.CategoryRepository;
import app.repository.GameEventListener;
import app.repository.GameRepository;
import app.repository.WordRepository;
import app.repository.UserRepository;
import app.repository.LeaderboardRepository;

import app.cache.word.CategoryApi;
import app.cache.word.GameApi;
import app.cache.word.LeaderboardApi;
import app.cache.word.UserApi;
import app.cache.word.WordApi;

import app.data.local.GamePreferences;
import app.data.local.LocalDataStore;

import app.json.JsonParser;

import com.privovel.hangman.data.services.DataSynchroniseWorker;
import com.privovel.hangman.data.services.HangmanDatabase;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import retrofit2.Converter;

/**
 * A one-argument Kotlin function whose argument is the Module under construction. This is the
 * shape ModuleKt.module expects for its definition block.
 */
public final class DatabaseModuleDefinition extends Lambda implements Function1 {
    /**
     * The single instance that DatabaseModule hands to ModuleKt.module.
     */
    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    public DatabaseModuleDefinition() {
        // Arity 1 matches Function1: the only argument is the module receiver.
        super(1);
    }

    /**
     * Adds every definition to the module's definitions in the order written. The module is filled as a side
     * effect; nothing else is computed for the return value.
     */
    @Override
    public Object invoke(Object receiver) {
        // The receiver arrives as Object through the Function1 interface and is cast back to the
        // Module it always is here.
        Module module = (Module) receiver;
        // A null receiver is rejected here, before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // The provider object builds the instance when Koin first resolves the key. Registering it
        // does not create anything.
        AnalyticsTrackerProvider analyticsTrackerProvider = AnalyticsTrackerProvider.INSTANCE;
        // Both option flags are false, as for every definition in this method. The definition is
        // not built eagerly at start, and it is not marked to override an existing definition with
        // the same key.
        Options listenerOptions = module.makeOptions(false, false);
        // Every definition here goes into the root scope, so it is resolvable from anywhere the
        // module is loaded.
        Qualifier listenerScope = module.getRootScope();
        // No secondary types are given, so each definition is found only by the class key passed
        // alongside it. This one empty list is shared by all twenty definitions.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Consumers that ask for GameEventListener receive whatever AnalyticsTrackerProvider
        // builds. The key is the interface, not the provider's result type.
        KClass listenerType = Reflection.getOrCreateKotlinClass(GameEventListener.class);
        // Single kind: one instance per Koin container, created on first request and then shared
        // by every consumer. The same value is reused for each definition below.
        Kind kind = Kind.Single;
        // The third argument is null and the properties are empty in every definition in this
        // method.
        BeanDefinition listenerDefinition = new BeanDefinition<>(listenerScope, listenerType, null, analyticsTrackerProvider, kind, emptyList, listenerOptions, new Properties());
        // Appends to the module's definition set. Because instances are built lazily, this
        // registration order does not need to follow the order in which dependencies are resolved.
        ModuleKt.addDefinition(module.getDefinitions(), listenerDefinition);
        // Each block below has the same shape: the provider's INSTANCE, fresh options, the root
        // scope, the class key, then addDefinition on the module's definitions.
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        Options databaseOptions = module.makeOptions(false, false);
        Qualifier databaseScope = module.getRootScope();
        // Keyed by the Room database class, so consumers get the one shared database instance.
        KClass databaseType = Reflection.getOrCreateKotlinClass(HangmanDatabase.class);
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseScope, databaseType, null, databaseProvider, kind, emptyList, databaseOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), databaseDefinition);
        PreferencesStoreProvider preferencesStoreProvider = PreferencesStoreProvider.INSTANCE;
        Options preferencesOptions = module.makeOptions(false, false);
        Qualifier preferencesScope = module.getRootScope();
        // Preferences are registered as a single instance like the rest. Every consumer therefore
        // reads and writes the same GamePreferences object.
        KClass preferencesType = Reflection.getOrCreateKotlinClass(GamePreferences.class);
        BeanDefinition preferencesDefinition = new BeanDefinition<>(preferencesScope, preferencesType, null, preferencesStoreProvider, kind, emptyList, preferencesOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), preferencesDefinition);
        LocalDataSourceProvider localDataSourceProvider = LocalDataSourceProvider.INSTANCE;
        Options localStoreOptions = module.makeOptions(false, false);
        Qualifier localStoreScope = module.getRootScope();
        // The local data store gets its own key, separate from the database key above.
        KClass localStoreType = Reflection.getOrCreateKotlinClass(LocalDataStore.class);
        BeanDefinition localStoreDefinition = new BeanDefinition<>(localStoreScope, localStoreType, null, localDataSourceProvider, kind, emptyList, localStoreOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), localStoreDefinition);
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        Options httpClientOptions = module.makeOptions(false, false);
        Qualifier httpClientScope = module.getRootScope();
        // The key here is the library class OkHttpClient itself, not an app interface.
        KClass httpClientType = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        BeanDefinition httpClientDefinition = new BeanDefinition<>(httpClientScope, httpClientType, null, httpClientProvider, kind, emptyList, httpClientOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), httpClientDefinition);
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        Options gsonOptions = module.makeOptions(false, false);
        Qualifier gsonScope = module.getRootScope();
        // Gson is registered on its own key, apart from the converter factory and the JSON parser
        // below. Each of those three is built by its own provider.
        KClass gsonType = Reflection.getOrCreateKotlinClass(Gson.class);
        BeanDefinition gsonDefinition = new BeanDefinition<>(gsonScope, gsonType, null, gsonProvider, kind, emptyList, gsonOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gsonDefinition);
        GsonConverterProvider gsonConverterProvider = GsonConverterProvider.INSTANCE;
        Options converterOptions = module.makeOptions(false, false);
        Qualifier converterScope = module.getRootScope();
        // The key is Retrofit's abstract Converter.Factory, so consumers ask for the factory type
        // rather than a Gson-specific class.
        KClass converterType = Reflection.getOrCreateKotlinClass(Converter.Factory.class);
        BeanDefinition converterDefinition = new BeanDefinition<>(converterScope, converterType, null, gsonConverterProvider, kind, emptyList, converterOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), converterDefinition);
        CategoryApiProvider categoryApiProvider = CategoryApiProvider.INSTANCE;
        Options categoryApiOptions = module.makeOptions(false, false);
        Qualifier categoryApiScope = module.getRootScope();
        // The category API key. Like the other API keys, it is resolved lazily, on first request.
        KClass categoryApiType = Reflection.getOrCreateKotlinClass(CategoryApi.class);
        BeanDefinition categoryApiDefinition = new BeanDefinition<>(categoryApiScope, categoryApiType, null, categoryApiProvider, kind, emptyList, categoryApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), categoryApiDefinition);
        GsonParserProvider gsonParserProvider = GsonParserProvider.INSTANCE;
        Options jsonParserOptions = module.makeOptions(false, false);
        Qualifier jsonParserScope = module.getRootScope();
        // Keyed by the app's JsonParser type, while its provider's name says it is Gson-based.
        // Code that asks for JsonParser does not name Gson.
        KClass jsonParserType = Reflection.getOrCreateKotlinClass(JsonParser.class);
        BeanDefinition jsonParserDefinition = new BeanDefinition<>(jsonParserScope, jsonParserType, null, gsonParserProvider, kind, emptyList, jsonParserOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), jsonParserDefinition);
        CategoryRepositoryProvider categoryRepositoryProvider = CategoryRepositoryProvider.INSTANCE;
        Options categoryRepositoryOptions = module.makeOptions(false, false);
        Qualifier categoryRepositoryScope = module.getRootScope();
        // The category repository, keyed by its class. Its provider builds it on first request.
        KClass categoryRepositoryType = Reflection.getOrCreateKotlinClass(CategoryRepository.class);
        BeanDefinition categoryRepositoryDefinition = new BeanDefinition<>(categoryRepositoryScope, categoryRepositoryType, null, categoryRepositoryProvider, kind, emptyList, categoryRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), categoryRepositoryDefinition);
        WordApiProvider wordApiProvider = WordApiProvider.INSTANCE;
        Options wordApiOptions = module.makeOptions(false, false);
        Qualifier wordApiScope = module.getRootScope();
        // The word API is registered separately from the word repository that follows.
        KClass wordApiType = Reflection.getOrCreateKotlinClass(WordApi.class);
        BeanDefinition wordApiDefinition = new BeanDefinition<>(wordApiScope, wordApiType, null, wordApiProvider, kind, emptyList, wordApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordApiDefinition);
        WordRepositoryProvider wordRepositoryProvider = WordRepositoryProvider.INSTANCE;
        Options wordRepositoryOptions = module.makeOptions(false, false);
        Qualifier wordRepositoryScope = module.getRootScope();
        // The word repository, registered as a single instance.
        KClass wordRepositoryType = Reflection.getOrCreateKotlinClass(WordRepository.class);
        BeanDefinition wordRepositoryDefinition = new BeanDefinition<>(wordRepositoryScope, wordRepositoryType, null, wordRepositoryProvider, kind, emptyList, wordRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordRepositoryDefinition);
        UserApiProvider userApiProvider = UserApiProvider.INSTANCE;
        Options userApiOptions = module.makeOptions(false, false);
        Qualifier userApiScope = module.getRootScope();
        // The user API. As with every definition here, the third BeanDefinition argument is null.
        KClass userApiType = Reflection.getOrCreateKotlinClass(UserApi.class);
        BeanDefinition userApiDefinition = new BeanDefinition<>(userApiScope, userApiType, null, userApiProvider, kind, emptyList, userApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), userApiDefinition);
        UserRepositoryProvider userRepositoryProvider = UserRepositoryProvider.INSTANCE;
        Options userRepositoryOptions = module.makeOptions(false, false);
        Qualifier userRepositoryScope = module.getRootScope();
        // The user repository, keyed by its class.
        KClass userRepositoryType = Reflection.getOrCreateKotlinClass(UserRepository.class);
        BeanDefinition userRepositoryDefinition = new BeanDefinition<>(userRepositoryScope, userRepositoryType, null, userRepositoryProvider, kind, emptyList, userRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), userRepositoryDefinition);
        GameApiProvider gameApiProvider = GameApiProvider.INSTANCE;
        Options gameApiOptions = module.makeOptions(false, false);
        Qualifier gameApiScope = module.getRootScope();
        // The game API key.
        KClass gameApiType = Reflection.getOrCreateKotlinClass(GameApi.class);
        BeanDefinition gameApiDefinition = new BeanDefinition<>(gameApiScope, gameApiType, null, gameApiProvider, kind, emptyList, gameApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gameApiDefinition);
        SyncSchedulerProvider syncSchedulerProvider = SyncSchedulerProvider.INSTANCE;
        Options schedulerOptions = module.makeOptions(false, false);
        Qualifier schedulerScope = module.getRootScope();
        // Keyed by the nested Scheduler class of the sync worker rather than the worker itself.
        // Consumers therefore request the scheduler type to trigger synchronisation.
        KClass schedulerType = Reflection.getOrCreateKotlinClass(DataSynchroniseWorker.Scheduler.class);
        BeanDefinition schedulerDefinition = new BeanDefinition<>(schedulerScope, schedulerType, null, syncSchedulerProvider, kind, emptyList, schedulerOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), schedulerDefinition);
        GameRepositoryProvider gameRepositoryProvider = GameRepositoryProvider.INSTANCE;
        Options gameRepositoryOptions = module.makeOptions(false, false);
        Qualifier gameRepositoryScope = module.getRootScope();
        // The game repository, registered as a single instance.
        KClass gameRepositoryType = Reflection.getOrCreateKotlinClass(GameRepository.class);
        BeanDefinition gameRepositoryDefinition = new BeanDefinition<>(gameRepositoryScope, gameRepositoryType, null, gameRepositoryProvider, kind, emptyList, gameRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gameRepositoryDefinition);
        LeaderboardApiProvider leaderboardApiProvider = LeaderboardApiProvider.INSTANCE;
        Options leaderboardApiOptions = module.makeOptions(false, false);
        Qualifier leaderboardApiScope = module.getRootScope();
        // The leaderboard API, registered with the same fresh-options and root-scope shape as the
        // others.
        KClass leaderboardApiType = Reflection.getOrCreateKotlinClass(LeaderboardApi.class);
        BeanDefinition leaderboardApiDefinition = new BeanDefinition<>(leaderboardApiScope, leaderboardApiType, null, leaderboardApiProvider, kind, emptyList, leaderboardApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), leaderboardApiDefinition);
        LeaderboardRepositoryProvider leaderboardRepositoryProvider = LeaderboardRepositoryProvider.INSTANCE;
        Options leaderboardRepositoryOptions = module.makeOptions(false, false);
        Qualifier leaderboardRepositoryScope = module.getRootScope();
        // The leaderboard repository, keyed by its class.
        KClass leaderboardRepositoryType = Reflection.getOrCreateKotlinClass(LeaderboardRepository.class);
        BeanDefinition leaderboardRepositoryDefinition = new BeanDefinition<>(leaderboardRepositoryScope, leaderboardRepositoryType, null, leaderboardRepositoryProvider, kind, emptyList, leaderboardRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), leaderboardRepositoryDefinition);
        SettingsRepositoryProvider settingsRepositoryProvider = SettingsRepositoryProvider.INSTANCE;
        Options settingsRepositoryOptions = module.makeOptions(false, false);
        Qualifier settingsRepositoryScope = module.getRootScope();
        // The settings repository is the last of the twenty definitions.
        KClass settingsRepositoryType = Reflection.getOrCreateKotlinClass(SettingsRepository.class);
        BeanDefinition settingsRepositoryDefinition = new BeanDefinition<>(settingsRepositoryScope, settingsRepositoryType, null, settingsRepositoryProvider, kind, emptyList, settingsRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), settingsRepositoryDefinition);
        // Returns Unit because the module was filled in place and there is no other result to hand
        // back.
        return Unit.INSTANCE;
    }
}
