/*
 * Starts playback of a tapped song from a server playlist. It marks online play, swaps this list
 * in as the play queue if a different list was playing, stores the position and sends ACTION_PLAY
 * to PlayerService.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;

import com.dorvaza.utils.AppState;

import core.data.listeners.SongPlayCallback;

class SongPlayListener implements SongPlayCallback {
    final SongByServerPlaylistActivity activity;

    SongPlayListener(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int pos, String type) {
        AppState.isOnlinePlay = true;

        // Replace the play queue only when a different list is started
        if (!AppState.playingListId.equals(activity.listId)) {
            AppState.playQueue.clear();
            AppState.playQueue.addAll(activity.songs);
            AppState.playingListId = activity.listId;
            // isNewList is set only on the swap, so replaying within the same list leaves it
            // untouched.
            AppState.isNewList = true;
        }

        // pos is the index in activity.songs, which matches the queue when the queue was copied
        // from this list.
        AppState.playPos = pos;
        Intent intent = new Intent(activity, PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        activity.startService(intent);
    }
}
