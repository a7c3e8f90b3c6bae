/*
 * Binds a seek bar to the music stream volume. Each progress change, whether from the user or from
 * code, is written to STREAM_MUSIC; touch start and stop do nothing.
 */
package com.dorvaza.anashidonlinemp3;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BaseActivity activity;
    final AudioManager audioManager;

    VolumeSeekBarListener(BaseActivity activity, AudioManager audioManager) {
        this.activity = activity;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed as the raw volume index, and flags of 0 show no system volume panel
        // or sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
