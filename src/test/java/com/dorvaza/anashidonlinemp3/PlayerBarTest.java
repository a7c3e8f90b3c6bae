package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.media.AudioManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvaza.utils.AppState;
import com.ghassanjaam.anashidmp3.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import core.data.items.Song;

public class PlayerBarTest extends AppTest {

    static MainActivity withQueue() {
        AppState.playQueue.add(song("1", "Tala al Badru"));
        AppState.playQueue.add(song("2", "Light of Medina"));
        AppState.playPos = 1;
        return start(MainActivity.class);
    }

    static void rate(MainActivity a, int stars) {
        a.findViewById(R.id.buttonRate).performClick();
        ((RatingBar) a.dialogRating.findViewById(R.id.ratingBarDialog)).setRating(stars);
        a.dialogRating.findViewById(R.id.buttonSubmit).performClick();
        idle();
    }

    @Test
    public void barFollowsPlaybackAndEndsBufferingAfterStart() {
        MainActivity a = withQueue();
        assertEquals(2, a.viewpager.getAdapter().getCount());
        assertEquals(1, a.viewpager.getCurrentItem());
        assertEquals(3, a.ratingBar.getRating(), 0.01);
        AppState.playPos = 0;
        play();
        assertEquals(0, a.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, a.progressBarBuffering.getVisibility());
        idle();
        idleFor(600);
        assertEquals(View.GONE, a.progressBarBuffering.getVisibility());
        assertFalse(a.isAdLoaded);
    }

    @Test
    public void ratingReachesServerAndUpdatesSong() throws Exception {
        logIn();
        MainActivity a = withQueue();
        rate(a, 4);
        Song song = AppState.playQueue.get(1);
        assertEquals("1", song.getTotalRate());
        assertEquals("4", song.getAverageRating());
        assertEquals(4, a.ratingBar.getRating(), 0.01);
        assertEquals("Thanks for rating", getTextOfLatestToast());
        assertFalse(a.dialogRating.isShowing());
        rate(a, 0);
        assertEquals("Rating failed", getTextOfLatestToast());
        assertEquals("1", song.getTotalRate());
        server.stop(0);
        rate(a, 5);
        assertEquals("Server error", getTextOfLatestToast());
        assertFalse(a.dialogRating.isShowing());
    }

    @Test
    public void guestIsSentToLoginAndDialogButtonsClose() {
        MainActivity a = withQueue();
        rate(a, 4);
        assertStarted(a, LoginActivity.class);
        for (int button : new int[]{R.id.buttonCancel, R.id.buttonClose}) {
            a.findViewById(R.id.buttonRate).performClick();
            a.dialogRating.findViewById(button).performClick();
            assertFalse(a.dialogRating.isShowing());
        }
    }

    @Test
    public void moreMenuShowsDescriptionOrOpensReport() {
        MainActivity empty = start(MainActivity.class);
        empty.popupMenu.getMenu().performIdentifierAction(R.id.popup_base_desc, 0);
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity a = withQueue();
        a.popupMenu.getMenu().performIdentifierAction(R.id.popup_base_desc, 0);
        assertEquals("Light of Medina text", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        a.popupMenu.getMenu().performIdentifierAction(R.id.popup_base_report, 0);
        assertStarted(a, ReportActivity.class);
    }

    @Test
    public void volumeBarSetsMusicVolume() {
        MainActivity a = start(MainActivity.class);
        AudioManager audioManager = a.getSystemService(AudioManager.class);
        SeekBar volume = a.findViewById(R.id.seekBarVolume);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
