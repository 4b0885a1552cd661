package app.database;


import app.repository.CategoryLookup;
import app.repository.CategoryRepository;
import app.repository.GameEventListener;
import app.repository.GameRepository;
import app.repository.LevelRepository;
import app.repository.UserRepository;
import app.repository.WordFetcher;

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
 * Fills the database module with twenty definitions, one per type key, all of the Single kind.
 * DatabaseModule applies INSTANCE when its static field is built.
 */
public final class DatabaseModuleDefinition extends Lambda implements Function1 {
    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    public DatabaseModuleDefinition() {
        super(1);
    }

    /**
     * Adds every definition to the module's definitions in the order written. The module is filled as a side
     * effect; nothing else is computed for the return value.
     */
    @Override
    public Object invoke(Object receiver) {
        // The receiver must be the module itself; any other object fails this cast with a
        // ClassCastException.
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AppStorageProvider appStorageProvider = AppStorageProvider.INSTANCE;
        // Each block asks the module for fresh options with both flags false, rather than sharing
        // one options object across definitions.
        Options listenerOptions = module.makeOptions(false, false);
        Qualifier listenerScope = module.getRootScope();
        // This one empty list and the kind below are shared by all twenty definitions, so every
        // entry gets the same kind and the same empty list.
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass listenerType = Reflection.getOrCreateKotlinClass(GameEventListener.class);
        Kind kind = Kind.Single;
        // The third argument is null and the properties are empty in every definition in this
        // method.
        BeanDefinition listenerDefinition = new BeanDefinition<>(listenerScope, listenerType, null, appStorageProvider, kind, emptyList, listenerOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), listenerDefinition);
        // Each block below has the same shape: the provider's INSTANCE, fresh options, the root
        // scope, the class key, then addDefinition on the module's definitions.
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        Options databaseOptions = module.makeOptions(false, false);
        Qualifier databaseScope = module.getRootScope();
        KClass databaseType = Reflection.getOrCreateKotlinClass(HangmanDatabase.class);
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseScope, databaseType, null, databaseProvider, kind, emptyList, databaseOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), databaseDefinition);
        PreferencesStoreProvider preferencesStoreProvider = PreferencesStoreProvider.INSTANCE;
        Options preferencesOptions = module.makeOptions(false, false);
        Qualifier preferencesScope = module.getRootScope();
        KClass preferencesType = Reflection.getOrCreateKotlinClass(GamePreferences.class);
        BeanDefinition preferencesDefinition = new BeanDefinition<>(preferencesScope, preferencesType, null, preferencesStoreProvider, kind, emptyList, preferencesOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), preferencesDefinition);
        LocalDataSourceProvider localDataSourceProvider = LocalDataSourceProvider.INSTANCE;
        Options localStoreOptions = module.makeOptions(false, false);
        Qualifier localStoreScope = module.getRootScope();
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
        KClass gsonType = Reflection.getOrCreateKotlinClass(Gson.class);
        BeanDefinition gsonDefinition = new BeanDefinition<>(gsonScope, gsonType, null, gsonProvider, kind, emptyList, gsonOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gsonDefinition);
        GsonConverterProvider gsonConverterProvider = GsonConverterProvider.INSTANCE;
        Options converterOptions = module.makeOptions(false, false);
        Qualifier converterScope = module.getRootScope();
        KClass converterType = Reflection.getOrCreateKotlinClass(Converter.Factory.class);
        BeanDefinition converterDefinition = new BeanDefinition<>(converterScope, converterType, null, gsonConverterProvider, kind, emptyList, converterOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), converterDefinition);
        // The key is CategoryApi, and AuthApiProvider is its factory. Here the provider's name
        // does not follow the type it builds.
        AuthApiProvider authApiProvider = AuthApiProvider.INSTANCE;
        Options categoryApiOptions = module.makeOptions(false, false);
        Qualifier categoryApiScope = module.getRootScope();
        KClass categoryApiType = Reflection.getOrCreateKotlinClass(CategoryApi.class);
        BeanDefinition categoryApiDefinition = new BeanDefinition<>(categoryApiScope, categoryApiType, null, authApiProvider, kind, emptyList, categoryApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), categoryApiDefinition);
        // WordRemoteSourceProvider backs JsonParser here; WordApi gets ScoreApiProvider further
        // down.
        WordRemoteSourceProvider wordRemoteSourceProvider = WordRemoteSourceProvider.INSTANCE;
        Options jsonParserOptions = module.makeOptions(false, false);
        Qualifier jsonParserScope = module.getRootScope();
        KClass jsonParserType = Reflection.getOrCreateKotlinClass(JsonParser.class);
        BeanDefinition jsonParserDefinition = new BeanDefinition<>(jsonParserScope, jsonParserType, null, wordRemoteSourceProvider, kind, emptyList, jsonParserOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), jsonParserDefinition);
        // CategoryRepository is served by GameRepositoryProvider; GameRepository itself comes from
        // SyncRepositoryProvider below.
        GameRepositoryProvider gameRepositoryProvider = GameRepositoryProvider.INSTANCE;
        Options categoryRepositoryOptions = module.makeOptions(false, false);
        Qualifier categoryRepositoryScope = module.getRootScope();
        KClass categoryRepositoryType = Reflection.getOrCreateKotlinClass(CategoryRepository.class);
        BeanDefinition categoryRepositoryDefinition = new BeanDefinition<>(categoryRepositoryScope, categoryRepositoryType, null, gameRepositoryProvider, kind, emptyList, categoryRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), categoryRepositoryDefinition);
        ScoreApiProvider wordApiProvider = ScoreApiProvider.INSTANCE;
        Options wordApiOptions = module.makeOptions(false, false);
        Qualifier wordApiScope = module.getRootScope();
        KClass wordApiType = Reflection.getOrCreateKotlinClass(WordApi.class);
        BeanDefinition wordApiDefinition = new BeanDefinition<>(wordApiScope, wordApiType, null, wordApiProvider, kind, emptyList, wordApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordApiDefinition);
        // LevelRepository is built by ScoreRepositoryProvider.
        ScoreRepositoryProvider scoreRepositoryProvider = ScoreRepositoryProvider.INSTANCE;
        Options levelRepositoryOptions = module.makeOptions(false, false);
        Qualifier levelRepositoryScope = module.getRootScope();
        KClass levelRepositoryType = Reflection.getOrCreateKotlinClass(LevelRepository.class);
        BeanDefinition levelRepositoryDefinition = new BeanDefinition<>(levelRepositoryScope, levelRepositoryType, null, scoreRepositoryProvider, kind, emptyList, levelRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), levelRepositoryDefinition);
        UserApiProvider userApiProvider = UserApiProvider.INSTANCE;
        Options userApiOptions = module.makeOptions(false, false);
        Qualifier userApiScope = module.getRootScope();
        KClass userApiType = Reflection.getOrCreateKotlinClass(UserApi.class);
        BeanDefinition userApiDefinition = new BeanDefinition<>(userApiScope, userApiType, null, userApiProvider, kind, emptyList, userApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), userApiDefinition);
        UserRepositoryProvider userRepositoryProvider = UserRepositoryProvider.INSTANCE;
        Options userRepositoryOptions = module.makeOptions(false, false);
        Qualifier userRepositoryScope = module.getRootScope();
        KClass userRepositoryType = Reflection.getOrCreateKotlinClass(UserRepository.class);
        BeanDefinition userRepositoryDefinition = new BeanDefinition<>(userRepositoryScope, userRepositoryType, null, userRepositoryProvider, kind, emptyList, userRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), userRepositoryDefinition);
        // GameApi is built by StatsApiProvider.
        StatsApiProvider statsApiProvider = StatsApiProvider.INSTANCE;
        Options gameApiOptions = module.makeOptions(false, false);
        Qualifier gameApiScope = module.getRootScope();
        KClass gameApiType = Reflection.getOrCreateKotlinClass(GameApi.class);
        BeanDefinition gameApiDefinition = new BeanDefinition<>(gameApiScope, gameApiType, null, statsApiProvider, kind, emptyList, gameApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gameApiDefinition);
        // The key is the nested DataSynchroniseWorker.Scheduler class, not the worker class.
        SyncWorkerFactoryProvider syncWorkerFactoryProvider = SyncWorkerFactoryProvider.INSTANCE;
        Options schedulerOptions = module.makeOptions(false, false);
        Qualifier schedulerScope = module.getRootScope();
        KClass schedulerType = Reflection.getOrCreateKotlinClass(DataSynchroniseWorker.Scheduler.class);
        BeanDefinition schedulerDefinition = new BeanDefinition<>(schedulerScope, schedulerType, null, syncWorkerFactoryProvider, kind, emptyList, schedulerOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), schedulerDefinition);
        SyncRepositoryProvider syncRepositoryProvider = SyncRepositoryProvider.INSTANCE;
        Options gameRepositoryOptions = module.makeOptions(false, false);
        Qualifier gameRepositoryScope = module.getRootScope();
        KClass gameRepositoryType = Reflection.getOrCreateKotlinClass(GameRepository.class);
        BeanDefinition gameRepositoryDefinition = new BeanDefinition<>(gameRepositoryScope, gameRepositoryType, null, syncRepositoryProvider, kind, emptyList, gameRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gameRepositoryDefinition);
        // LeaderboardApi is built by SyncApiProvider.
        SyncApiProvider syncApiProvider = SyncApiProvider.INSTANCE;
        Options leaderboardApiOptions = module.makeOptions(false, false);
        Qualifier leaderboardApiScope = module.getRootScope();
        KClass leaderboardApiType = Reflection.getOrCreateKotlinClass(LeaderboardApi.class);
        BeanDefinition leaderboardApiDefinition = new BeanDefinition<>(leaderboardApiScope, leaderboardApiType, null, syncApiProvider, kind, emptyList, leaderboardApiOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), leaderboardApiDefinition);
        // WordFetcher is built by StatsRepositoryProvider; CategoryLookup below is built by
        // AchievementRepositoryProvider.
        StatsRepositoryProvider statsRepositoryProvider = StatsRepositoryProvider.INSTANCE;
        Options wordFetcherOptions = module.makeOptions(false, false);
        Qualifier wordFetcherScope = module.getRootScope();
        KClass wordFetcherType = Reflection.getOrCreateKotlinClass(WordFetcher.class);
        BeanDefinition wordFetcherDefinition = new BeanDefinition<>(wordFetcherScope, wordFetcherType, null, statsRepositoryProvider, kind, emptyList, wordFetcherOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordFetcherDefinition);
        AchievementRepositoryProvider achievementRepositoryProvider = AchievementRepositoryProvider.INSTANCE;
        Options categoryLookupOptions = module.makeOptions(false, false);
        Qualifier categoryLookupScope = module.getRootScope();
        KClass categoryLookupType = Reflection.getOrCreateKotlinClass(CategoryLookup.class);
        BeanDefinition categoryLookupDefinition = new BeanDefinition<>(categoryLookupScope, categoryLookupType, null, achievementRepositoryProvider, kind, emptyList, categoryLookupOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), categoryLookupDefinition);
        return Unit.INSTANCE;
    }
}
