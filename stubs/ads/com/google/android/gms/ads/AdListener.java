// Stand-in for the ad SDK's listener.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdLoaded() {
  }
}
