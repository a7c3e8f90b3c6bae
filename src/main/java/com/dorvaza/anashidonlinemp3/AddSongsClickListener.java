/*
 * Click handler that opens SelectSongActivity for the current playlist, with the type extra set to
 * the songs string resource.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.view.View;

import com.ghassanjaam.anashidmp3.R;

class AddSongsClickListener implements View.OnClickListener {
    final Add2OfflinePlaylistActivity activity;

    AddSongsClickListener(Add2OfflinePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SelectSongActivity.class);
        // The "pid" extra passes the playlist id of the screen that songs are being added to.
        i.putExtra("pid", activity.playlistId);
        i.putExtra("type", activity.getString(R.string.songs));
        activity.startActivity(i);
    }
}
