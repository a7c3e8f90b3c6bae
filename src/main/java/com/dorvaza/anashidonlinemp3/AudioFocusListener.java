/*
 * Pauses the player service when audio focus is lost, either for good or for a while, but only if
 * the shared player is playing.
 */
package com.dorvaza.anashidonlinemp3;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayerService service;

    AudioFocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            // Focus gains and duck-able losses fall through with no action.
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                    && (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS)
                    && PlayerService.player.isPlaying()) {
                service.pause();
            }
        } catch (Exception e) {
            // Exceptions, such as one from a null static player, are printed and swallowed.
            e.printStackTrace();
        }
    }
}
