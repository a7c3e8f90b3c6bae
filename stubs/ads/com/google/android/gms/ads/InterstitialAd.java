// Stand-in for the ad SDK's ad: with no ad network here, every load fails.
package com.google.android.gms.ads;

public class InterstitialAd {
  public void loadAd(AdListener adListener) {
    // Fails at once, inside the call. The real SDK reports load results later, asynchronously.
    adListener.onAdFailedToLoad(3);
  }
}
