package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.DBHelper;
import com.ghassanjaam.anashidmp3.R;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;

public class PlaylistTest extends AppTest {

    static SongByServerPlaylistActivity open(String id) {
        return start(SongByServerPlaylistActivity.class, "id", id, "name", "Classic Nasheeds");
    }

    static void tap(SongByServerPlaylistActivity a, int row) {
        idle();
        a.recyclerView.getChildAt(row).performClick();
    }

    @Test
    public void headerShowsNameAndFadesAsAppBarCollapses() {
        SongByServerPlaylistActivity a = open("1");
        assertEquals("Classic Nasheeds", a.textViewTitle.getText().toString());
        assertEquals(10, a.adapter.getItemCount());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        ((AppBarLayout) a.findViewById(R.id.appBar)).setExpanded(false, false);
        idle();
        assertEquals(0, a.headerImage.getAlpha(), 0.01);
    }

    @Test
    public void scrollingLoadsPagesInOrderAndThePlayingQueueFollows() {
        SongByServerPlaylistActivity a = open("1");
        tap(a, 0);
        a.recyclerView.scrollToPosition(9);
        idle();
        assertEquals(3, a.page);
        assertEquals("Night Travellers", a.songs.get(11).getTitle());
        assertEquals(12, AppState.playQueue.size());
        a.recyclerView.scrollToPosition(11);
        idle();
        assertTrue(a.isOver);
        assertEquals(12, a.adapter.getItemCount());
        assertFalse(a.isLoading);
    }

    @Test
    public void searchFiltersByTitleAndPlaysTheTappedSong() throws Exception {
        SongByServerPlaylistActivity a = open("1");
        a.searchView.setIconified(false);
        a.searchView.setQuery("dawn", false);
        waitFor(() -> a.adapter.getItemCount() == 1);
        tap(a, 0);
        assertEquals(2, AppState.playPos);
        a.searchView.setQuery("", false);
        waitFor(() -> a.adapter.getItemCount() > 1);
        assertEquals(a.songs.size(), a.adapter.getItemCount());
    }

    @Test
    public void errorsShowInEmptyViewAndRetryLoads() throws Exception {
        server.stop(0);
        SongByServerPlaylistActivity a = open("1");
        assertEquals("The server could not be reached", a.textViewEmpty.getText().toString());
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        startServer();
        a.findViewById(R.id.buttonRetry).performClick();
        idle();
        assertEquals(10, a.adapter.getItemCount());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals("No songs found", open("3").textViewEmpty.getText().toString());
    }

    @Test
    public void tapPlaysSongThroughServiceAndRecordsIt() {
        SongByServerPlaylistActivity a = open("1");
        tap(a, 1);
        assertEquals("1", AppState.playingListId);
        assertEquals(1, AppState.playPos);
        assertEquals("action.ACTION_PLAY", shadowOf(a).getNextStartedService().getAction());
        play();
        idle();
        assertTrue(PlayerService.player.isPlaying());
        assertEquals("Light of Medina", new DBHelper(a).getSongs(DBHelper.RECENT).get(0).getTitle());
    }

    @Test
    public void focusLossAndNoisyAudioPauseButDuckingDoesNot() {
        AppState.playQueue.add(song("1", "Tala al Badru"));
        PlayerService service = play();
        idle();
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(service.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(PlayerService.player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(PlayerService.player.isPlaying());
        PlayerService.player.start();
        service.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(PlayerService.player.isPlaying());
    }
}
