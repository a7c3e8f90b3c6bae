/*
 * Broadcast receiver that pauses the player service whenever a broadcast arrives while the shared
 * static player is playing.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayerNoisyReceiver extends BroadcastReceiver {
    final PlayerService service;

    PlayerNoisyReceiver(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (PlayerService.player.isPlaying()) {
                service.pause();
            }
        } catch (Exception e) {
            // Errors, such as one from a null player, are printed and dropped.
            e.printStackTrace();
        }
    }
}
