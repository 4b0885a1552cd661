/*
 * Two Robolectric tests run against the app's real Koin setup. The first brings HomeActivity to
 * resumed and checks the games notification channel. It then resolves every definition of three
 * modules, the four view models by name, and the providers that a messaging service and a sync
 * worker use. The second shadows FirebaseAnalytics to record each logged event as one line. It
 * sends seven game events through the tracker, ends two play rounds, then compares the recorded
 * lines in order.
 */
package com.privovel.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.NotificationManager;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.TestListenableWorkerBuilder;
import app.data.local.AnalyticsTracker;
import app.database.DatabaseModule;
import app.di.modules.core.AppModuleKt;
import app.di.modules.viewmodel.ViewModelModuleKt;
import app.gamedetail.GameDetailViewModel;
import app.home.HomeViewModel;
import app.invite.InviteLinkBuilder;
import app.leaderboard.LeaderboardViewModel;
import app.mvi.BaseViewModel;
import app.play.PlayViewModel;
import app.repository.GameEvent;
import app.repository.GameEventListener;
import app.username.UsernameViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privovel.hangman.data.services.DataSynchroniseWorker;
import com.privovel.hangman.data.services.SyncRemoteServiceProvider;
import com.privovel.hangman.data.services.SyncLocalDataStoreProvider;
import com.privovel.hangman.presentation.data.MessagingService;
import com.privovel.hangman.presentation.data.NotificationHelperProvider;
import com.privovel.hangman.presentation.data.ScoreMessageHandlerProvider;
import com.privovel.hangman.presentation.data.TokenHandlerProvider;
import com.privovel.hangman.presentation.data.SenderLookupProvider;
import com.privovel.hangman.presentation.data.WordMessageHandlerProvider;
import com.privovel.hangman.presentation.home.HomeActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** The app's start with its real modules, and analytics. */
public class AppStartTest extends AppTest {
    @Test
    public void appStartsAndResolvesWhatItsPartsAsk() {
        // GlobalContext.get throws if Koin has not been started, so this relies on Koin already
        // running when the test body starts.
        Koin koin = GlobalContext.INSTANCE.get();
        HangmanApp app = ApplicationProvider.getApplicationContext();
        // setup() runs create, start and resume and makes the activity visible, hence the RESUMED
        // check.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an id that was never created, so a missing
        // channel fails here.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.channel_games_id)));

        // every registration of the three modules resolves
        for (Module module : Arrays.asList(AppModuleKt.getAppModule(), DatabaseModule.databaseModule, ViewModelModuleKt.getViewModelModule())) {
            for (BeanDefinition<?> definition : module.getDefinitions()) {
                // The definition's toString names the failing registration; fetching with no
                // parameters makes any definition that needs parameters fail too.
                assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), definition.getQualifier(), null));
            }
        }
        // and what the screens, the messaging service and the worker ask for, as they ask
        for (Class<?> viewModel : Arrays.asList(HomeViewModel.class, PlayViewModel.class, GameDetailViewModel.class, LeaderboardViewModel.class)) {
            // View models are keyed as BaseViewModel plus their class name, the same name
            // LeaderboardActivity passes to its base class; isInstance checks that each name gives
            // its own subclass.
            Object resolved = koin.get(JvmClassMappingKt.getKotlinClass(BaseViewModel.class), QualifierKt.named(viewModel.getName()), null);
            assertTrue(viewModel.isInstance(resolved));
        }
        assertNotNull(koin.get(JvmClassMappingKt.getKotlinClass(UsernameViewModel.class), null, null));
        assertNotNull(koin.get(JvmClassMappingKt.getKotlinClass(InviteLinkBuilder.class), null, null));
        // create() runs the service's onCreate; the providers below take it and the worker as
        // their Koin component.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        DataSynchroniseWorker worker = TestListenableWorkerBuilder.from(app, DataSynchroniseWorker.class).build();
        for (Function0<?> provider : Arrays.<Function0<?>>asList(new TokenHandlerProvider(service), new ScoreMessageHandlerProvider(service),
                new WordMessageHandlerProvider(service), new SenderLookupProvider(service), new NotificationHelperProvider(service),
                new SyncLocalDataStoreProvider(worker), new SyncRemoteServiceProvider(worker))) {
            // invoke resolves at once, as the service's and worker's lazy properties would on
            // first use.
            assertNotNull(provider.invoke());
        }
    }

    /** Records what the tracker hands to Firebase Analytics, then logs it for real. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        /**
         * Static, so it keeps entries across shadow instances and tests; the test clears it before
         * sending events.
         */
        static final List<String> logged = new ArrayList<>();
        @RealObject FirebaseAnalytics real;

        @Implementation
        public void logEvent(String name, Bundle params) {
            StringBuilder line = new StringBuilder(name);
            // Keys are sorted, so a line's order doesn't depend on the Bundle; e.g. "invite_accept
            // referrer_id=7 user_id=8".
            new TreeSet<>(params.keySet()).forEach(key -> line.append(' ').append(key).append('=').append(params.get(key)));
            logged.add(line.toString());
            // @Direct calls the real logEvent and skips this shadow, so the SDK still gets the
            // event.
            reflector(Logger.class, real).logEvent(name, params);
        }

        @ForType(FirebaseAnalytics.class)
        interface Logger {
            @Direct void logEvent(String name, Bundle params);
        }
    }

    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void everyGameEventReachesAnalytics() {
        Koin koin = GlobalContext.INSTANCE.get();
        GameEventListener tracker = (GameEventListener) koin.get(JvmClassMappingKt.getKotlinClass(GameEventListener.class), null, null);
        assertTrue(tracker instanceof AnalyticsTracker);
        // Anything logged before this point would otherwise be compared too.
        ShadowAnalytics.logged.clear();
        for (GameEvent event : Arrays.asList(new GameEvent.PlaySingleClickEvent(1), new GameEvent.PlayMultiClickEvent(1),
                new GameEvent.PlayMultiStartClickEvent(1, 3), new GameEvent.InviteClickEvent(7), new GameEvent.InvitedStartEvent(7, null),
                new GameEvent.InvitedStartEvent(7, 8), new GameEvent.WordsResetEvent(2))) {
            tracker.handleEvent(event);
        }
        // a won and a lost word, as play ends them
        PlayViewModel play = (PlayViewModel) koin.get(JvmClassMappingKt.getKotlinClass(BaseViewModel.class), QualifierKt.named(PlayViewModel.class.getName()), null);
        // These two calls are expected as correct=1 and correct=0 at the end of the list.
        play.endOfGame(true);
        play.endOfGame(false);
        // Runs whatever is queued on the main looper, so any logging that endOfGame queued there
        // happens before the compare.
        ShadowLooper.idleMainLooper();
        // The lists must match in order and count, and the null user of the fifth event is
        // expected as user_id=0.
        assertEquals(Arrays.asList("play_single_click category_id=1", "play_multi_click category_id=1",
                "play_multi_start_click category_id=1 nr_players=3", "invite_click user_id=7", "invite_accept referrer_id=7 user_id=0",
                "invite_accept referrer_id=7 user_id=8", "words_reset category_id=2", "play_finished correct=1", "play_finished correct=0"),
                ShadowAnalytics.logged);
    }
}
