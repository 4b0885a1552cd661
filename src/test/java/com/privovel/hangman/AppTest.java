package com.privovel.hangman;

import androidx.startup.InitializationProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.GameServer;

/**
 * Common setup of the app's tests: the game server's stand-in on 127.0.0.1 with the app's base URL
 * pointed at it, and the manifest's content providers created as Android creates them (Robolectric
 * creates only the application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected GameServer server;

    @Before
    public void startHost() throws Exception {
        server = GameServer.start(0);
        System.setProperty("hangman.api.url", server.url());
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.privovel.hangman.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.privovel.hangman.androidx-startup");
    }

    @After
    public void stopHost() {
        GlobalContextExtKt.stopKoin();
        FirebaseApp.clearInstancesForTest();
        server.stop();
    }

    /** Runs the main looper, its clock going on, until the condition holds (background calls post their results there). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
