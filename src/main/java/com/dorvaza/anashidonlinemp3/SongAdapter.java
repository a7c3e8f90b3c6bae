package com.dorvaza.anashidonlinemp3;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import core.data.items.Song;
import core.data.listeners.ItemSelectCallback;

/**
* Songs, a null one as a loading row; taps report the index in songs.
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
      ((TextView) holder.itemView).setText(song.title);
      holder.itemView.setOnClickListener(v -> callback.onClick(songs.indexOf(song)));
    }
  }

  SongAdapter getSearchFilter() {
    return this;
  }

  void filter(String text) {
    shown = songs;
    if (!text.isEmpty()) {
      shown = new ArrayList<>(songs);
      shown.removeIf(song -> song == null || !song.title.toLowerCase().contains(text.toLowerCase()));
    }
  }
}
