// Stand-in for the ad SDK's listener, which no registry here serves; d() is the app's name for "ad loaded".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void d() {
    }
}
