package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ghassanjaam.anashidmp3.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

public class MainTest extends AppTest {

    @Test
    public void mainListsPlaylistsAndItsMenuOpensScreens() throws Exception {
        MainActivity a = start(MainActivity.class);
        ListView list = a.findViewById(R.id.listView);
        assertEquals(3, list.getCount());
        shadowOf(list).performItemClick(1);
        Intent intent = assertStarted(a, SongByServerPlaylistActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("Nasheeds for Children", intent.getStringExtra("name"));
        shadowOf(a).clickMenuItem(1);
        assertStarted(a, AboutActivity.class);
        shadowOf(a).clickMenuItem(2);
        assertEquals("app", assertStarted(a, LoginActivity.class).getStringExtra("from"));
        logIn();
        shadowOf(a).clickMenuItem(2);
        assertStarted(a, ProfileActivity.class);
    }

    @Test
    public void aboutShowsServerDataWhileProgressShowsOnlyDuringRequest() {
        ArrayList<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        AboutActivity a = start(AboutActivity.class);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        requests.get(0).run();
        idle();
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals("Anashid\n1.0\napp@example.com\n\nIslamic nasheeds.", a.textViewAbout.getText().toString());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server.stop(0);
        a = start(AboutActivity.class);
        assertEquals("", a.textViewAbout.getText().toString());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        new AboutResponseCallback(a).onEnd("1", "-1", "Unauthorized access");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
