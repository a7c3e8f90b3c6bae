/*
 * Mirrors each ad load outcome into the activity's isAdLoaded flag: false on failure, true on
 * success. The default AdListener handling then runs.
 */
package com.dorvaza.anashidonlinemp3;

import com.google.android.gms.ads.AdListener;

class BaseAdListener extends AdListener {
    final BaseActivity activity;

    BaseAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.isAdLoaded = false;
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        activity.isAdLoaded = true;
        super.onAdLoaded();
    }
}
