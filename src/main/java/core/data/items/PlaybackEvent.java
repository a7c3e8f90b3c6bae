package core.data.items;

/**
 * Posted on GlobalBus when playback or the play queue changes; an empty action means only the queue.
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
