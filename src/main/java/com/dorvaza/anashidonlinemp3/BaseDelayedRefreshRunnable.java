/*
 * Runnable that clears the activity's buffering state when run, by calling setBuffering(false).
 */
package com.dorvaza.anashidonlinemp3;

class BaseDelayedRefreshRunnable implements Runnable {
    final BaseActivity activity;

    BaseDelayedRefreshRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setBuffering(false);
    }
}
