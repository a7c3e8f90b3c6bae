/*
 * Retitles the action bar on each item tap with the adapter's selected count, a space and the
 * selected string, for example 3 followed by that text. Dismiss does nothing.
 */
package com.dorvaza.anashidonlinemp3;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ItemSelectCallback;

class SelectSongItemListener implements ItemSelectCallback {
    final SelectSongActivity activity;

    SelectSongItemListener(SelectSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int pos) {
        activity.getSupportActionBar().setTitle(activity.adapter.getSelectedCount() + " " + activity.getString(R.string.selected));
    }

    @Override
    public void onDismiss() {
    }
}
