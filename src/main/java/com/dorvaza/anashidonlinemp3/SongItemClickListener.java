/*
 * Forwards a tapped song's position to the activity's methods.onSongClick with an empty type
 * string. Dismissing the selection does nothing.
 */
package com.dorvaza.anashidonlinemp3;

import core.data.listeners.ItemSelectCallback;

class SongItemClickListener implements ItemSelectCallback {
    final SongByServerPlaylistActivity activity;

    SongItemClickListener(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int pos) {
        activity.methods.onSongClick(pos, "");
    }

    @Override
    public void onDismiss() {
    }
}
