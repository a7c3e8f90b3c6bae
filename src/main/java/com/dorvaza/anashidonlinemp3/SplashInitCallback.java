/*
 * Handles the startup login check. When code and result are both "1", it builds the shared user
 * profile from the returned id and name plus the saved email and marks the user logged in.
 */
package com.dorvaza.anashidonlinemp3;

import com.dorvaza.utils.AppState;

import core.data.items.UserProfile;
import core.data.listeners.InitResultCallback;

class SplashInitCallback implements InitResultCallback {
    final SplashActivity activity;

    SplashInitCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg, String id, String name) {
        if (code.equals("1") && result.equals("1")) {
            AppState.userProfile = new UserProfile(id, name, activity.sharedPref.getEmail(), "");
            AppState.isLogged = true;
        }
        // Reached on every outcome, so a failed check still opens the main screen, just logged
        // out.
        activity.openMainActivity();
    }

    @Override
    public void onStart() {
    }
}
