/*
 * Dialog button handler that finishes the splash activity when that button is chosen.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
