package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvaza.utils.AppState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/** Runs each test against a fresh stand-in server, with server calls done before the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = (HttpServer) Class.forName("ApiServer").getMethod("start", int.class).invoke(null, 8787);
        AppState.playQueue.clear();
        AppState.playPos = 0;
        AppState.playingListId = "";
        AppState.isLogged = false;
        AppState.userProfile = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void assertStarted(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    // Registers a user on the server with the app's own package name.
    static void register(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8787/register").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("package_name=com.ghassanjaam.anashidmp3&name=Ali&phone=1&email=" + email + "&password=" + password).getBytes());
        connection.getInputStream().readAllBytes();
    }
}
