package core.data.listeners;

import java.util.ArrayList;

import core.data.items.Song;

/**
 * Receives a page of songs.
 */
public interface SongListResultCallback extends ServerCallback {
  /**
   * songs is never null; it is empty when no reply came or the reply had no "songs" array.
   */
  void onEnd(String code, String success, String msg, ArrayList<Song> songs);
}
