/*
 * Filters the song adapter as the search text changes, but only while the search view is expanded
 * and the adapter exists.
 */
package com.dorvaza.anashidonlinemp3;

import androidx.appcompat.widget.SearchView;

class SongSearchListener implements SearchView.OnQueryTextListener {
    final SongByServerPlaylistActivity activity;

    SongSearchListener(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.adapter != null && !activity.searchView.isIconified()) {
            activity.adapter.getSearchFilter().filter(newText);
            activity.adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens on
        // each text change.
        return false;
    }
}
