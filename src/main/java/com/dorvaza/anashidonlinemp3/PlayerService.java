/*
 * Plays the song at AppState.playPos in AppState.playQueue when started with action
 * "action.ACTION_PLAY". Each play requests audio focus, records the song in the recent list, then
 * resets and prepares the shared MediaPlayer asynchronously. It posts "buffering" at once and
 * "playing" when playback starts; BaseActivity subscribes to these events.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.Service;
import android.content.*;
import android.media.*;
import android.os.IBinder;

import com.dorvaza.utils.*;

import core.data.items.*;

/**
 * Plays the queue's song at playPos, posting its state.
 */
public class PlayerService extends Service {
  /**
   * Static, so pause and the listeners act on one player; each onCreate replaces it.
   */
  static MediaPlayer player;

  @Override
  public void onCreate() {
    super.onCreate();
    player = new MediaPlayer();
    registerReceiver(new PlayerNoisyReceiver(this), new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Any other action leaves the player as it is.
    if ("action.ACTION_PLAY".equals(intent.getAction())) {
      Song song = AppState.playQueue.get(AppState.playPos);
      getSystemService(AudioManager.class).requestAudioFocus(new AudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      // Recorded before playback, so even a song that fails to load shows in recent; INSERT OR
      // REPLACE keeps one row per url.
      new DBHelper(this).addSong(DBHelper.RECENT, song);
      try {
        // MediaPlayer accepts a data source only in the idle state, so reset must come first.
        player.reset();
        player.setDataSource(song.url);
        player.setOnPreparedListener(mp -> {
          mp.start();
          GlobalBus.getBus().post(new PlaybackEvent("playing", "", song));
        });
        player.prepareAsync();
        // Posted right after prepareAsync, so "buffering" reaches subscribers before "playing".
        GlobalBus.getBus().post(new PlaybackEvent("buffering", "", song));
      } catch (Exception e) {
        // A failure before prepareAsync posts no event at all.
        e.printStackTrace();
      }
    }
    // The system does not restart the service after killing it.
    return START_NOT_STICKY;
  }

  void pause() {
    player.pause();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
