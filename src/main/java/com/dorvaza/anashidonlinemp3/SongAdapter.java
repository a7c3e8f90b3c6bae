package com.dorvaza.anashidonlinemp3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import core.data.items.Song;
import core.data.listeners.ItemSelectCallback;

/**
 * Song titles with a loading row for each null song; a tap reports the song's index in the full
 * list, also while a search filter shows only some of them.
 */
class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<Song> songs;
    final ItemSelectCallback callback;
    ArrayList<Song> shown;

    SongAdapter(ArrayList<Song> songs, ItemSelectCallback callback) {
        this.songs = songs;
        this.callback = callback;
        shown = songs;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(viewType == 1 ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = shown.get(position);
        if (song != null) {
            ((TextView) holder.itemView).setText(song.getTitle());
            holder.itemView.setOnClickListener(v -> callback.onClick(songs.indexOf(song)));
        }
    }

    Filter getSearchFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                ArrayList<Song> found = new ArrayList<>();
                for (Song song : songs) {
                    if (song != null && song.getTitle().toLowerCase().contains(text.toString().toLowerCase())) {
                        found.add(song);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            // An empty text shows the full list again, loading row included.
            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = text.length() == 0 ? songs : (ArrayList<Song>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
