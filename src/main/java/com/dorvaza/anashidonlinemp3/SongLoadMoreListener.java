package com.dorvaza.anashidonlinemp3;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvaza.utils.EndlessScrollListener;

/**
 * Triggers the next page fetch when the list scrolls near its end.
 */
class SongLoadMoreListener extends EndlessScrollListener {
    final SongByServerPlaylistActivity activity;

    SongLoadMoreListener(SongByServerPlaylistActivity activity, LinearLayoutManager llm) {
        super(llm);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Both guards stop duplicate fetches: nothing after the last page, and nothing while a
        // request is running.
        if (!activity.isOver && !activity.isLoading) {
            activity.isLoading = true;
            // Placeholder item shows the loading row at the end of the list
            activity.songs.add(null);
            // The size is taken after the add, so the null row's own index is one less.
            activity.adapter.notifyItemInserted(activity.songs.size() - 1);
            // Zero delay still defers the fetch to a later pass of the main loop, after the
            // inserted row is laid out.
            new Handler().postDelayed(new LoadMoreRunnable(this), 0);
        }
    }
}
