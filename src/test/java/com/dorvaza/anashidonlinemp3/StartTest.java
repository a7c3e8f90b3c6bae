package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.DBHelper;
import com.dorvaza.utils.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void guestReachesMainScreenAfterAboutIsStored() {
        SplashActivity splash = start(SplashActivity.class);
        try (Cursor c = new DBHelper(splash).getReadableDatabase().rawQuery("SELECT data FROM about", null)) {
            c.moveToFirst();
            assertTrue(c.getString(0).contains("\"app_name\":\"Anashid\""));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(splash, MainActivity.class);
        assertTrue(!AppState.isLogged);
    }

    @Test
    public void rememberedUserIsLoggedIn() throws Exception {
        register("ali@example.com", "secret");
        new SharedPref(org.robolectric.RuntimeEnvironment.getApplication()).setLogin("ali@example.com", "secret");
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(AppState.isLogged);
        assertEquals("ali@example.com", AppState.userProfile.getEmail());
        assertStarted(splash, MainActivity.class);
    }

    @Test
    public void retryReachesServerOnceItIsUp() throws Exception {
        server.stop(0);
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        startServer();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(splash, MainActivity.class);
    }
}
