/*
 * Lets the user choose a source of songs for the offline playlist whose id arrives in the "pid"
 * extra. The screen has two source buttons and a list of every other stored playlist. A tap passes
 * its position in that filtered list to PlaylistItemClickListener.
 */
package com.dorvaza.anashidonlinemp3;

import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.DBHelper;
import com.ghassanjaam.anashidmp3.R;

import java.util.ArrayList;

import core.data.items.Playlist;

/**
 * Picks where songs for offline playlist "pid" come from.
 */
public class Add2OfflinePlaylistActivity extends AppCompatActivity {
  String playlistId;
  final ArrayList<Playlist> playlists = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add2offline);
    playlistId = getIntent().getStringExtra("pid");
    for (Playlist playlist : new DBHelper(this).getPlaylists()) {
      // Leaves out the target playlist so it cannot be picked as a source for itself; equals also
      // copes with a null "pid".
      if (!playlist.getId().equals(playlistId)) {
        playlists.add(playlist);
      }
    }
    findViewById(R.id.buttonRecent).setOnClickListener(new AddRecentClickListener(this));
    findViewById(R.id.buttonSongs).setOnClickListener(new AddSongsClickListener(this));
    ListView listView = findViewById(R.id.listView);
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, playlists));
    PlaylistItemClickListener itemListener = new PlaylistItemClickListener(this);
    // pos indexes the filtered playlists list, not the database order with the target included.
    listView.setOnItemClickListener((parent, view, pos, id) -> itemListener.onClick(pos));
  }
}
