package com.dorvaza.anashidonlinemp3;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.DBHelper;
import com.dorvaza.utils.GlobalBus;

import core.data.items.PlaybackEvent;
import core.data.items.Song;

/**
 * Plays the play queue's song at playPos and posts each playback change on GlobalBus.
 */
public class PlayerService extends Service {
    static MediaPlayer player;
    PlayerNoisyReceiver noisyReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        noisyReceiver = new PlayerNoisyReceiver(this);
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("action.ACTION_PLAY".equals(intent.getAction())) {
            Song song = AppState.playQueue.get(AppState.playPos);
            ((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(new AudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            new DBHelper(this).addSong(DBHelper.RECENT, song);
            try {
                player.reset();
                player.setDataSource(song.getUrl());
                player.setOnPreparedListener(mp -> {
                    mp.start();
                    GlobalBus.getBus().post(new PlaybackEvent("playing", "", song));
                });
                player.prepareAsync();
                GlobalBus.getBus().post(new PlaybackEvent("buffering", "", song));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_NOT_STICKY;
    }

    void pause() {
        player.pause();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(noisyReceiver);
        player.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
