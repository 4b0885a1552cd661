package app.database;

import app.ui.hangman.CoroutineUtils;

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

import j.z;

/**
 * Fills the database module with twenty definitions, one per type key, all of the Single kind.
 * DatabaseModule applies INSTANCE when its static field is built.
 */
public final class DatabaseModuleDefinition extends h.r.c.k_2 implements h.r.b.l_2 {
    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    public DatabaseModuleDefinition() {
        super(1);
    }

    /**
     * Adds every definition to module.d in the order written. The module is filled as a side
     * effect; nothing else is computed for the return value.
     */
    @Override
    public Object n(Object receiver) {
        // The receiver must be the module itself; any other object fails this cast with a
        // ClassCastException.
        l.a.c.j.a module = (l.a.c.j.a) receiver;
        h.r.c.j_2.e(module, "$receiver");
        AppStorageProvider appStorageProvider = AppStorageProvider.INSTANCE;
        // Each block asks the module for fresh options with both flags false, rather than sharing
        // one options object across definitions.
        l.a.c.f.c_2 listenerOptions = module.a(false, false);
        l.a.c.l.a listenerScope = module.a;
        // This one empty list and the kind below are shared by all twenty definitions, so every
        // entry gets the same kind and the same empty list.
        h.o.e_2 emptyList = h.o.e_2.e;
        h.v.b listenerType = h.r.c.s.a(GameEventListener.class);
        l.a.c.f.b kind = l.a.c.f.b.Single;
        // The third argument is null and the trailing 128 is the same in every definition in this
        // method.
        l.a.c.f.a listenerDefinition = new l.a.c.f.a<>(listenerScope, listenerType, null, appStorageProvider, kind, emptyList, listenerOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, listenerDefinition);
        // Each block below has the same shape: the provider's INSTANCE, fresh options, module.a,
        // the class key, then addDefinition on module.d.
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        l.a.c.f.c_2 databaseOptions = module.a(false, false);
        l.a.c.l.a databaseScope = module.a;
        h.v.b databaseType = h.r.c.s.a(HangmanDatabase.class);
        l.a.c.f.a databaseDefinition = new l.a.c.f.a<>(databaseScope, databaseType, null, databaseProvider, kind, emptyList, databaseOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, databaseDefinition);
        PreferencesStoreProvider preferencesStoreProvider = PreferencesStoreProvider.INSTANCE;
        l.a.c.f.c_2 preferencesOptions = module.a(false, false);
        l.a.c.l.a preferencesScope = module.a;
        h.v.b preferencesType = h.r.c.s.a(GamePreferences.class);
        l.a.c.f.a preferencesDefinition = new l.a.c.f.a<>(preferencesScope, preferencesType, null, preferencesStoreProvider, kind, emptyList, preferencesOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, preferencesDefinition);
        LocalDataSourceProvider localDataSourceProvider = LocalDataSourceProvider.INSTANCE;
        l.a.c.f.c_2 localStoreOptions = module.a(false, false);
        l.a.c.l.a localStoreScope = module.a;
        h.v.b localStoreType = h.r.c.s.a(LocalDataStore.class);
        l.a.c.f.a localStoreDefinition = new l.a.c.f.a<>(localStoreScope, localStoreType, null, localDataSourceProvider, kind, emptyList, localStoreOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, localStoreDefinition);
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        l.a.c.f.c_2 httpClientOptions = module.a(false, false);
        l.a.c.l.a httpClientScope = module.a;
        // The key here is the library class j.z itself, not an app interface.
        h.v.b httpClientType = h.r.c.s.a(z.class);
        l.a.c.f.a httpClientDefinition = new l.a.c.f.a<>(httpClientScope, httpClientType, null, httpClientProvider, kind, emptyList, httpClientOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, httpClientDefinition);
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        l.a.c.f.c_2 gsonOptions = module.a(false, false);
        l.a.c.l.a gsonScope = module.a;
        h.v.b gsonType = h.r.c.s.a(c.c.d.j_2.class);
        l.a.c.f.a gsonDefinition = new l.a.c.f.a<>(gsonScope, gsonType, null, gsonProvider, kind, emptyList, gsonOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, gsonDefinition);
        GsonConverterProvider gsonConverterProvider = GsonConverterProvider.INSTANCE;
        l.a.c.f.c_2 converterOptions = module.a(false, false);
        l.a.c.l.a converterScope = module.a;
        h.v.b converterType = h.r.c.s.a(m.h_2.a.class);
        l.a.c.f.a converterDefinition = new l.a.c.f.a<>(converterScope, converterType, null, gsonConverterProvider, kind, emptyList, converterOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, converterDefinition);
        // The key is CategoryApi, and AuthApiProvider is its factory. Here the provider's name
        // does not follow the type it builds.
        AuthApiProvider authApiProvider = AuthApiProvider.INSTANCE;
        l.a.c.f.c_2 categoryApiOptions = module.a(false, false);
        l.a.c.l.a categoryApiScope = module.a;
        h.v.b categoryApiType = h.r.c.s.a(CategoryApi.class);
        l.a.c.f.a categoryApiDefinition = new l.a.c.f.a<>(categoryApiScope, categoryApiType, null, authApiProvider, kind, emptyList, categoryApiOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, categoryApiDefinition);
        // WordRemoteSourceProvider backs JsonParser here; WordApi gets WordApiProvider further
        // down.
        WordRemoteSourceProvider wordRemoteSourceProvider = WordRemoteSourceProvider.INSTANCE;
        l.a.c.f.c_2 jsonParserOptions = module.a(false, false);
        l.a.c.l.a jsonParserScope = module.a;
        h.v.b jsonParserType = h.r.c.s.a(JsonParser.class);
        l.a.c.f.a jsonParserDefinition = new l.a.c.f.a<>(jsonParserScope, jsonParserType, null, wordRemoteSourceProvider, kind, emptyList, jsonParserOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, jsonParserDefinition);
        // CategoryRepository is served by GameRepositoryProvider; GameRepository itself comes from
        // SyncRepositoryProvider below.
        GameRepositoryProvider gameRepositoryProvider = GameRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 categoryRepositoryOptions = module.a(false, false);
        l.a.c.l.a categoryRepositoryScope = module.a;
        h.v.b categoryRepositoryType = h.r.c.s.a(CategoryRepository.class);
        l.a.c.f.a categoryRepositoryDefinition = new l.a.c.f.a<>(categoryRepositoryScope, categoryRepositoryType, null, gameRepositoryProvider, kind, emptyList, categoryRepositoryOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, categoryRepositoryDefinition);
        WordApiProvider wordApiProvider = WordApiProvider.INSTANCE;
        l.a.c.f.c_2 wordApiOptions = module.a(false, false);
        l.a.c.l.a wordApiScope = module.a;
        h.v.b wordApiType = h.r.c.s.a(WordApi.class);
        l.a.c.f.a wordApiDefinition = new l.a.c.f.a<>(wordApiScope, wordApiType, null, wordApiProvider, kind, emptyList, wordApiOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, wordApiDefinition);
        // LevelRepository is built by ScoreRepositoryProvider.
        ScoreRepositoryProvider scoreRepositoryProvider = ScoreRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 levelRepositoryOptions = module.a(false, false);
        l.a.c.l.a levelRepositoryScope = module.a;
        h.v.b levelRepositoryType = h.r.c.s.a(LevelRepository.class);
        l.a.c.f.a levelRepositoryDefinition = new l.a.c.f.a<>(levelRepositoryScope, levelRepositoryType, null, scoreRepositoryProvider, kind, emptyList, levelRepositoryOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, levelRepositoryDefinition);
        UserApiProvider userApiProvider = UserApiProvider.INSTANCE;
        l.a.c.f.c_2 userApiOptions = module.a(false, false);
        l.a.c.l.a userApiScope = module.a;
        h.v.b userApiType = h.r.c.s.a(UserApi.class);
        l.a.c.f.a userApiDefinition = new l.a.c.f.a<>(userApiScope, userApiType, null, userApiProvider, kind, emptyList, userApiOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, userApiDefinition);
        UserRepositoryProvider userRepositoryProvider = UserRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 userRepositoryOptions = module.a(false, false);
        l.a.c.l.a userRepositoryScope = module.a;
        h.v.b userRepositoryType = h.r.c.s.a(UserRepository.class);
        l.a.c.f.a userRepositoryDefinition = new l.a.c.f.a<>(userRepositoryScope, userRepositoryType, null, userRepositoryProvider, kind, emptyList, userRepositoryOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, userRepositoryDefinition);
        // GameApi is built by StatsApiProvider.
        StatsApiProvider statsApiProvider = StatsApiProvider.INSTANCE;
        l.a.c.f.c_2 gameApiOptions = module.a(false, false);
        l.a.c.l.a gameApiScope = module.a;
        h.v.b gameApiType = h.r.c.s.a(GameApi.class);
        l.a.c.f.a gameApiDefinition = new l.a.c.f.a<>(gameApiScope, gameApiType, null, statsApiProvider, kind, emptyList, gameApiOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, gameApiDefinition);
        // The key is the nested DataSynchroniseWorker.Scheduler class, not the worker class.
        SyncWorkerFactoryProvider syncWorkerFactoryProvider = SyncWorkerFactoryProvider.INSTANCE;
        l.a.c.f.c_2 schedulerOptions = module.a(false, false);
        l.a.c.l.a schedulerScope = module.a;
        h.v.b schedulerType = h.r.c.s.a(DataSynchroniseWorker.Scheduler.class);
        l.a.c.f.a schedulerDefinition = new l.a.c.f.a<>(schedulerScope, schedulerType, null, syncWorkerFactoryProvider, kind, emptyList, schedulerOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, schedulerDefinition);
        SyncRepositoryProvider syncRepositoryProvider = SyncRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 gameRepositoryOptions = module.a(false, false);
        l.a.c.l.a gameRepositoryScope = module.a;
        h.v.b gameRepositoryType = h.r.c.s.a(GameRepository.class);
        l.a.c.f.a gameRepositoryDefinition = new l.a.c.f.a<>(gameRepositoryScope, gameRepositoryType, null, syncRepositoryProvider, kind, emptyList, gameRepositoryOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, gameRepositoryDefinition);
        // LeaderboardApi is built by SyncApiProvider.
        SyncApiProvider syncApiProvider = SyncApiProvider.INSTANCE;
        l.a.c.f.c_2 leaderboardApiOptions = module.a(false, false);
        l.a.c.l.a leaderboardApiScope = module.a;
        h.v.b leaderboardApiType = h.r.c.s.a(LeaderboardApi.class);
        l.a.c.f.a leaderboardApiDefinition = new l.a.c.f.a<>(leaderboardApiScope, leaderboardApiType, null, syncApiProvider, kind, emptyList, leaderboardApiOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, leaderboardApiDefinition);
        // WordFetcher is built by StatsRepositoryProvider; CategoryLookup below is built by
        // AchievementRepositoryProvider.
        StatsRepositoryProvider statsRepositoryProvider = StatsRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 wordFetcherOptions = module.a(false, false);
        l.a.c.l.a wordFetcherScope = module.a;
        h.v.b wordFetcherType = h.r.c.s.a(WordFetcher.class);
        l.a.c.f.a wordFetcherDefinition = new l.a.c.f.a<>(wordFetcherScope, wordFetcherType, null, statsRepositoryProvider, kind, emptyList, wordFetcherOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, wordFetcherDefinition);
        AchievementRepositoryProvider achievementRepositoryProvider = AchievementRepositoryProvider.INSTANCE;
        l.a.c.f.c_2 categoryLookupOptions = module.a(false, false);
        l.a.c.l.a categoryLookupScope = module.a;
        h.v.b categoryLookupType = h.r.c.s.a(CategoryLookup.class);
        l.a.c.f.a categoryLookupDefinition = new l.a.c.f.a<>(categoryLookupScope, categoryLookupType, null, achievementRepositoryProvider, kind, emptyList, categoryLookupOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, categoryLookupDefinition);
        return h.m_2.a;
    }
}
