package core.data.listeners;

/**
 * Plays a song of a list.
 */
public interface SongPlayCallback {
  void onClick(int pos, String type);
}
