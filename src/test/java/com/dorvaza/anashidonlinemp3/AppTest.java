package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.SharedPref;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import core.data.items.Song;
import core.data.items.UserProfile;

/** Runs each test against a fresh stand-in server; a server call ends when the main looper idles. */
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

    static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Idles until the condition holds, for work done on other threads.
    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Starts the activity that the given one asked for.
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, assertStarted(from, type));
    }

    static Song song(String id, String title) {
        return new Song(id, title, "http://localhost:8787/audio/" + id + ".mp3", title + " text", "3.0", "0", "0");
    }

    // Plays the queue's song at playPos as a play intent does, up to its buffering.
    static PlayerService play() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppState.playQueue.get(AppState.playPos).getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerService.class).setAction("action.ACTION_PLAY");
        return Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1).get();
    }

    // Registers Ali on the server and logs him in as user 1, remembered.
    static void logIn() throws Exception {
        register("ali@example.com", "pw");
        AppState.userProfile = new UserProfile("1", "Ali", "ali@example.com", "");
        AppState.isLogged = true;
        new SharedPref(RuntimeEnvironment.getApplication()).setLogin("ali@example.com", "pw");
    }

    // Registers a user on the server with the app's own package name.
    static void register(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8787/register").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("package_name=com.ghassanjaam.anashidmp3&name=Ali&phone=1&email=" + email + "&password=" + password).getBytes());
        connection.getInputStream().readAllBytes();
    }
}
