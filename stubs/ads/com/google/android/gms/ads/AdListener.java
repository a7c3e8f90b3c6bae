// Stand-in for the ad SDK's listener; d() means "ad loaded".
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }

  public void d() {
  }
}
