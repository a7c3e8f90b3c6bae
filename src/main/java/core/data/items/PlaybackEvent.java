package core.data.items;

/**
 * A playback or play queue change.
 */
public class PlaybackEvent {
  public final String action;

  public PlaybackEvent(String action, String msg, Song song) {
    this.action = action;
  }
}
