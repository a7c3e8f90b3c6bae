/*
 * Shows one server playlist's songs in a RecyclerView, loaded a page at a time. loadSongs asks for
 * the current page of playlist "id", and the page, isOver, isLoading and isLoadMore fields hold
 * paging state for the listeners and callbacks built here. SongAdapter shows either all songs or a
 * filtered copy and reports taps by index in the full list; Methods forwards them to
 * SongPlayListener. updateList refreshes the adapter and switches between the list and the empty
 * view.
 */
package com.dorvaza.anashidonlinemp3;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.*;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import core.data.items.Song;
import core.data.listeners.ItemSelectCallback;
import core.data.tasks.ServerTask;

/**
 * A server playlist's songs, a page at a time.
 */
public class SongByServerPlaylistActivity extends BaseActivity {
  TextView textViewTitle, headerSubtitle, textViewEmpty;
  ImageView headerImage;
  SearchView searchView;
  RecyclerView recyclerView;
  View progressBar, emptyLayout;
  SongAdapter adapter;
  final ArrayList<Song> songs = new ArrayList<>();
  String listId, errorMessage;
  /**
   * Pages are 1-based, so the first request asks for page 1.
   */
  int page = 1;
  boolean isOver, isLoading, isLoadMore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_song_by_playlist);
    listId = getIntent().getStringExtra("id");
    textViewTitle = findViewById(R.id.textViewTitle);
    textViewTitle.setText(getIntent().getStringExtra("name"));
    headerSubtitle = findViewById(R.id.headerSubtitle);
    headerImage = findViewById(R.id.headerImage);
    ((AppBarLayout) findViewById(R.id.appBar)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
    searchView = findViewById(R.id.searchView);
    searchView.setOnQueryTextListener(new SongSearchListener(this));
    progressBar = findViewById(R.id.progressBar);
    emptyLayout = findViewById(R.id.emptyLayout);
    textViewEmpty = findViewById(R.id.textViewEmpty);
    findViewById(R.id.buttonRetry).setOnClickListener(new RefreshClickListener(this));
    // Replaces the Methods set by BaseActivity with one that carries a play callback, so
    // onSongClick works on this screen.
    methods = new Methods(this, new SongPlayListener(this));
    adapter = new SongAdapter(songs, new SongItemClickListener(this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new SongLoadMoreListener(this, layoutManager));
    loadSongs();
  }

  void loadSongs() {
    new ServerTask(this, new SongListCallback(this), "songs", "playlist_id", listId, "page", String.valueOf(page),
        "user_id", AppState.isLogged ? AppState.userProfile.id : "").execute();
  }

  void setEmpty() {
    // The text is always set but is visible only when songs is empty.
    textViewEmpty.setText(errorMessage);
    emptyLayout.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
  }

  void updateList() {
    adapter.notifyDataSetChanged();
    setEmpty();
  }

  /**
   * Songs, a null one as a loading row; taps report the index in songs.
   */
  static class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity's list itself, not a copy, so songs added there appear on the next notify.
     */
    final ArrayList<Song> songs;
    final ItemSelectCallback callback;
    /**
     * Either songs itself or a filtered copy; a copy does not see songs added later until filter
     * runs again.
     */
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
      // Type 1 marks a null placeholder, drawn as a spinner row.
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
        // indexOf maps back to the full list: if a filter shows only songs[5], a tap on shown
        // position 0 reports 5.
        holder.itemView.setOnClickListener(v -> callback.onClick(songs.indexOf(song)));
      }
    }

    SongAdapter getSearchFilter() {
      return this;
    }

    void filter(String text) {
      // Empty text restores the full list, including any loading row.
      shown = songs;
      if (!text.isEmpty()) {
        shown = new ArrayList<>(songs);
        // Case-insensitive substring match that also drops the loading placeholder; "noor" matches
        // "Al Noor". shown changes without a notify, so the caller must refresh the adapter.
        shown.removeIf(song -> song == null || !song.title.toLowerCase().contains(text.toLowerCase()));
      }
    }
  }
}
