/*
 * Lists the server's playlists and lets the user create a new offline one. The "playlists" array
 * in AppState.reply fills an ArrayAdapter, and tapping an entry opens SongByServerPlaylistActivity
 * with its id and name. Creating inserts the name through DBHelper and opens
 * Add2OfflinePlaylistActivity on the new row id. The options menu opens About, or Profile when
 * logged in, else login.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import org.json.JSONArray;

import core.data.items.Playlist;
import core.data.listeners.ApiResultCallback;
import core.data.tasks.ServerTask;

/**
 * Main screen: server playlists and new offline ones.
 */
public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Goes through BaseActivity's override, so the list sits inside the player frame.
    setContentView(R.layout.activity_main);
    ArrayAdapter<Playlist> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    ListView listView = findViewById(R.id.listView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, pos, id) -> startActivity(new Intent(this, SongByServerPlaylistActivity.class)
        .putExtra("id", adapter.getItem(pos).getId()).putExtra("name", adapter.getItem(pos).toString())));
    EditText editTextName = findViewById(R.id.editTextName);
    findViewById(R.id.buttonCreate).setOnClickListener(v -> {
      String name = editTextName.getText().toString().trim();
      // A blank or whitespace-only name creates nothing.
      if (!name.isEmpty()) {
        // addPlaylist returns the new row id as text, or "-1" if SQLite's insert fails.
        startActivity(new Intent(this, Add2OfflinePlaylistActivity.class).putExtra("pid", new DBHelper(this).addPlaylist(name)));
      }
    });
    new ServerTask(this, (ApiResultCallback) (code, success, msg) -> {
      JSONArray playlists = AppState.reply.optJSONArray("playlists");
      // The null check covers a reply without a "playlists" array and leaves the list empty.
      for (int i = 0; playlists != null && i < playlists.length(); i++) {
        adapter.add(new Playlist(playlists.optJSONObject(i).optString("id"), playlists.optJSONObject(i).optString("name")));
      }
    }, "playlists").execute();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, 1, 0, R.string.about);
    menu.add(0, 2, 0, R.string.profile);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Id 1 is About; any other id, and only 2 is added, goes to profile or login.
    if (item.getItemId() == 1) {
      startActivity(new Intent(this, AboutActivity.class));
    } else if (AppState.isLogged) {
      startActivity(new Intent(this, ProfileActivity.class));
    } else {
      methods.openLogin();
    }
    return true;
  }
}
