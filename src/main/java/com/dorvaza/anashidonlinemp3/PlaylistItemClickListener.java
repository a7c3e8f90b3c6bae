/*
 * When a playlist row is tapped, opens SelectSongActivity for the target playlist. The type extra
 * is set to the playlist string and play_id to the tapped playlist's id.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ItemSelectCallback;

class PlaylistItemClickListener implements ItemSelectCallback {
    final Add2OfflinePlaylistActivity activity;

    PlaylistItemClickListener(Add2OfflinePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int pos) {
        Intent i = new Intent(activity, SelectSongActivity.class);
        i.putExtra("pid", activity.playlistId);
        i.putExtra("type", activity.getString(R.string.playlist));
        // pos must be a valid index into activity.playlists; an out-of-range value throws.
        i.putExtra("play_id", activity.playlists.get(pos).getId());
        activity.startActivity(i);
    }

    /**
     * Nothing to do when the selection is dismissed.
     */
    @Override
    public void onDismiss() {
    }
}
