/*
 * SQLite store "anashid.db" with three tables: a one-row copy of the about reply, offline
 * playlists with automatic ids, and songs keyed by list and url. Recent songs use the list name
 * RECENT, and offline playlist songs use the playlist id as text, so both share the song table.
 */
package com.dorvaza.utils;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import java.util.ArrayList;

import core.data.items.*;

/**
 * The about reply, recent songs and offline playlists.
 */
public class DBHelper extends SQLiteOpenHelper {
  public static final String RECENT = "recent";

  public DBHelper(Context context) {
    super(context, "anashid.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE about (id INTEGER PRIMARY KEY, data TEXT)");
    db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    db.execSQL("CREATE TABLE song (list TEXT, id TEXT, title TEXT, url TEXT, description TEXT, PRIMARY KEY (list, url))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public void addToAbout() {
    // The row id is fixed at 1, so each save replaces the single stored reply.
    getWritableDatabase().execSQL("INSERT OR REPLACE INTO about VALUES (1, ?)", new Object[]{AppState.reply.toString()});
  }

  public String addPlaylist(String name) {
    ContentValues values = new ContentValues();
    values.put("name", name);
    // insert returns the new row id, or -1 on failure, returned as text.
    return String.valueOf(getWritableDatabase().insert("playlist", null, values));
  }

  public ArrayList<Playlist> getPlaylists() {
    ArrayList<Playlist> list = new ArrayList<>();
    try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name FROM playlist", null)) {
      while (c.moveToNext()) {
        list.add(new Playlist(c.getString(0), c.getString(1)));
      }
    }
    return list;
  }

  public void addSong(String list, Song song) {
    // A repeated url in the same list deletes and reinserts the row with a new rowid, so getSongs
    // lists it first again.
    getWritableDatabase().execSQL("INSERT OR REPLACE INTO song VALUES (?, ?, ?, ?, ?)", new Object[]{list, song.id, song.title, song.url, song.description});
  }

  public ArrayList<Song> getSongs(String list) {
    ArrayList<Song> songs = new ArrayList<>();
    // Newest rows come first.
    try (Cursor c = getReadableDatabase().rawQuery("SELECT id, title, url, description FROM song WHERE list = ? ORDER BY rowid DESC", new String[]{list})) {
      while (c.moveToNext()) {
        // Ratings are not stored, so those fields default to "0".
        songs.add(new Song(c.getString(0), c.getString(1), c.getString(2), c.getString(3), "0", "0", "0"));
      }
    }
    return songs;
  }
}
