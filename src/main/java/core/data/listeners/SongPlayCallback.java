package core.data.listeners;

/**
 * Plays the song at a position of the caller's list.
 */
public interface SongPlayCallback {
    void onClick(int pos, String type);
}
