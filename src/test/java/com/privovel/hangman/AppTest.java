package com.privovel.hangman;

import androidx.startup.InitializationProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** Calls the stand-in server over HTTP, as another player's phone would; json is the body, or null. */
    protected JsonElement call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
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
