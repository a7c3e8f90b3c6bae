/*
 * Shows a multi-choice list of songs from the source named by the "type" extra: the recent list,
 * the offline playlist in "play_id", or music on the device. The add button stores each checked
 * song into playlist "pid" and closes. The list view holds the checked state; SelectSongAdapter
 * only sets the choice mode and counts checks.
 */
package com.dorvaza.anashidonlinemp3;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.DBHelper;
import com.ghassanjaam.anashidmp3.R;

import java.util.ArrayList;

import core.data.items.Song;

/**
 * Adds songs of the given "type" to playlist "pid".
 */
public class SelectSongActivity extends AppCompatActivity {
  SelectSongAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_song);
    DBHelper dbHelper = new DBHelper(this);
    String type = getIntent().getStringExtra("type");
    // type is compared with localised strings, and any other value falls back to device songs;
    // type must not be null.
    ArrayList<Song> songs = type.equals(getString(R.string.recent)) ? dbHelper.getSongs(DBHelper.RECENT)
        : type.equals(getString(R.string.playlist)) ? dbHelper.getSongs(getIntent().getStringExtra("play_id")) : getDeviceSongs();
    ListView listView = findViewById(R.id.listView);
    adapter = new SelectSongAdapter(listView, songs);
    listView.setAdapter(adapter);
    SelectSongItemListener itemListener = new SelectSongItemListener(this);
    listView.setOnItemClickListener((parent, view, pos, id) -> itemListener.onClick(pos));
    findViewById(R.id.buttonAdd).setOnClickListener(v -> {
      // Checked positions index songs directly, because the adapter shows songs in the same order.
      for (int i = 0; i < songs.size(); i++) {
        if (listView.isItemChecked(i)) {
          // The song table is keyed on list and url, so a song already in the playlist is
          // replaced, not duplicated.
          dbHelper.addSong(getIntent().getStringExtra("pid"), songs.get(i));
        }
      }
      finish();
    });
  }

  ArrayList<Song> getDeviceSongs() {
    ArrayList<Song> songs = new ArrayList<>();
    try (Cursor c = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID, Media.TITLE, Media.DATA},
        Media.IS_MUSIC + " != 0", null, Media.TITLE)) {
      // query may return null, which yields an empty list.
      while (c != null && c.moveToNext()) {
        // Uses the media id as song id, with no description and "0" for the remaining fields.
        songs.add(new Song(c.getString(0), c.getString(1), c.getString(2), "", "0", "0", "0"));
      }
    }
    return songs;
  }

  /**
   * Checkable songs; the list view keeps the checks.
   */
  static class SelectSongAdapter extends ArrayAdapter<Song> {
    final ListView listView;

    SelectSongAdapter(ListView listView, ArrayList<Song> songs) {
      super(listView.getContext(), android.R.layout.simple_list_item_multiple_choice, songs);
      this.listView = listView;
      // Setting multiple choice here makes any list using this adapter keep checks, which
      // getSelectedCount reads.
      listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    int getSelectedCount() {
      return listView.getCheckedItemCount();
    }
  }
}
