// Stand-in for the ad SDK's interstitial ad: there is no ad network here, so every load fails.
package com.google.android.gms.ads;

public class InterstitialAd {
    AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // 3 is the SDK's "no fill".
        adListener.onAdFailedToLoad(3);
    }
}
