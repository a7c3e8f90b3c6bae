/*
 * Splash error dialog button handler that starts the about-data request again through
 * loadAboutData.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.DialogInterface;

class SplashRetryClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadAboutData();
    }
}
