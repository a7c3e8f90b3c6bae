/*
 * Retry click handler that reloads songs by calling the activity's loadSongs, the same path used
 * for normal loading.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SongByServerPlaylistActivity activity;

    RefreshClickListener(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadSongs();
    }
}
