/*
 * Runnable posted by SongLoadMoreListener. It marks the next fetch as a load-more and then starts
 * loading songs.
 */
package com.dorvaza.anashidonlinemp3;

class LoadMoreRunnable implements Runnable {
    final SongLoadMoreListener owner;

    LoadMoreRunnable(SongLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Set before loadSongs so SongListCallback treats the fetch as an append and removes the
        // placeholder row.
        owner.activity.isLoadMore = true;
        owner.activity.loadSongs();
    }
}
