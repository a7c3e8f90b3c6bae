/*
 * Runnable that moves on from the splash screen by calling openMainActivity when it runs.
 */
package com.dorvaza.anashidonlinemp3;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMainActivity();
    }
}
