package core.data.items;

/**
* A playback or play queue change.
*/
public class PlaybackEvent {
  public final String action, msg;
  public final Song song;

  public PlaybackEvent(String action, String msg, Song song) {
    this.action = action;
    this.msg = msg;
    this.song = song;
  }
}
