package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.DBHelper;
import com.ghassanjaam.anashidmp3.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfflineTest extends AppTest {

    // The device's music as MediaStore would list it.
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"7", "Device Song", "/sdcard/Music/device.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String titles(SelectSongActivity a) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < a.adapter.getCount(); i++) {
            titles.append(a.adapter.getItem(i).getTitle()).append(';');
        }
        return titles.toString();
    }

    static Add2OfflinePlaylistActivity create(String name) {
        MainActivity main = start(MainActivity.class);
        ((EditText) main.findViewById(R.id.editTextName)).setText(name);
        main.findViewById(R.id.buttonCreate).performClick();
        return follow(main, Add2OfflinePlaylistActivity.class);
    }

    @Test
    public void mainScreenCreatesNamedPlaylistsOnly() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.buttonCreate).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Add2OfflinePlaylistActivity a = create("Road");
        assertEquals("Road", new DBHelper(a).getPlaylists().get(0).toString());
        assertEquals(a.playlistId, new DBHelper(a).getPlaylists().get(0).getId());
    }

    @Test
    public void recentSongsListNewestFirstAndSelectedOnesAreAddedOnce() {
        AppState.playQueue.add(song("1", "Tala al Badru"));
        AppState.playQueue.add(song("2", "Light of Medina"));
        play();
        AppState.playPos = 1;
        play();
        Add2OfflinePlaylistActivity add = create("Road");
        add.findViewById(R.id.buttonRecent).performClick();
        SelectSongActivity a = follow(add, SelectSongActivity.class);
        assertEquals("Light of Medina;Tala al Badru;", titles(a));
        ListView list = a.findViewById(R.id.listView);
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        shadowOf(list).performItemClick(1);
        assertEquals("1 selected", a.getSupportActionBar().getTitle());
        a.findViewById(R.id.buttonAdd).performClick();
        assertTrue(a.isFinishing());
        a = start(SelectSongActivity.class, "pid", add.playlistId, "type", "Recent");
        shadowOf((ListView) a.findViewById(R.id.listView)).performItemClick(0);
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(1, new DBHelper(a).getSongs(add.playlistId).size());
    }

    @Test
    public void deviceSongsComeFromMediaStore() {
        Robolectric.buildContentProvider(Media.class).create("media");
        Add2OfflinePlaylistActivity add = create("Road");
        add.findViewById(R.id.buttonSongs).performClick();
        assertEquals("Device Song;", titles(follow(add, SelectSongActivity.class)));
    }

    @Test
    public void anotherPlaylistListsItsSongs() {
        Add2OfflinePlaylistActivity first = create("Road");
        new DBHelper(first).addSong(first.playlistId, song("3", "Call at Dawn"));
        Add2OfflinePlaylistActivity add = create("Home");
        assertEquals(1, add.playlists.size());
        shadowOf((ListView) add.findViewById(R.id.listView)).performItemClick(0);
        assertEquals("Call at Dawn;", titles(follow(add, SelectSongActivity.class)));
    }
}
