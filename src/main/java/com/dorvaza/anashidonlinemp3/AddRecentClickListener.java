/*
 * Click handler that opens SelectSongActivity for the current playlist, with the type extra set to
 * the recent string resource.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.view.View;

import com.ghassanjaam.anashidmp3.R;

class AddRecentClickListener implements View.OnClickListener {
    final Add2OfflinePlaylistActivity activity;

    AddRecentClickListener(Add2OfflinePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SelectSongActivity.class);
        i.putExtra("pid", activity.playlistId);
        // The type extra carries the resolved text of the string resource, not its integer id.
        i.putExtra("type", activity.getString(R.string.recent));
        activity.startActivity(i);
    }
}
