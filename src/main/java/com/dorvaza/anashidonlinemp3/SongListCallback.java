/*
 * Receives each page of songs for a server playlist and keeps the activity's list, paging state
 * and shared play queue consistent. onStart removes the load-more placeholder row, or shows the
 * full-screen progress bar when the list is empty. onEnd appends the page, advances page and
 * refreshes, or hands an end or error message to setEmpty. isLoading is cleared at the end of
 * every onEnd so another page can be requested.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

import com.ghassanjaam.anashidmp3.R;
import com.dorvaza.utils.AppState;
import com.dorvaza.utils.GlobalBus;

import java.util.ArrayList;

import core.data.items.PlaybackEvent;
import core.data.items.Song;
import core.data.listeners.SongListResultCallback;

class SongListCallback implements SongListResultCallback {
    final SongByServerPlaylistActivity activity;

    SongListCallback(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String flag, String msg, ArrayList<Song> listSong) {
        if (code.equals("1")) {
            if (flag.equals("-1")) {
                activity.methods.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
            } else if (listSong.size() == 0) {
                activity.isOver = true;
                activity.errorMessage = activity.getString(R.string.err_no_songs_found);
                activity.setEmpty();
            } else {
                activity.songs.addAll(listSong);

                // Keep the play queue in sync when this list is the one playing
                if (activity.isLoadMore && AppState.playingListId.equals(activity.listId)) {
                    // The queue is rebuilt from the whole list. An empty PlaybackEvent is then
                    // posted on the global bus; a failure to post is only printed.
                    AppState.playQueue.clear();
                    AppState.playQueue.addAll(activity.songs);
                    try {
                        GlobalBus.getBus().post(new PlaybackEvent("", "", null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // page is incremented only here, after a non-empty result.
                activity.page++;
                activity.updateList();
            }
        } else {
            activity.errorMessage = activity.getString(R.string.err_server);
            activity.setEmpty();
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.isLoading = false;
    }

    @Override
    public void onStart() {
        if (activity.isLoadMore) {
            // With isLoadMore set, the last element is the null placeholder SongLoadMoreListener
            // added. After removal, the new size equals the placeholder's old index, which is the
            // index passed to notifyItemRemoved.
            activity.songs.remove(activity.songs.size() - 1);
            activity.adapter.notifyItemRemoved(activity.songs.size());
        }
        if (activity.songs.size() == 0) {
            activity.songs.clear();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
