/*
 * Handles the startup about request. Code "1" with any result except "-1" stores the about data
 * and goes on to the login check. Result "-1" shows an unauthorized-access dialog with the server
 * message. Any other code shows a server-error dialog.
 */
package com.dorvaza.anashidonlinemp3;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ApiResultCallback;

class SplashAuthCallback implements ApiResultCallback {
    final SplashActivity activity;

    SplashAuthCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg) {
        if (code.equals("1")) {
            if (!result.equals("-1")) {
                activity.dbHelper.addToAbout();
                activity.checkLogin();
            } else {
                activity.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
            }

        } else {
            activity.showErrorDialog(activity.getString(R.string.server_error), activity.getString(R.string.err_server));
        }
    }

    @Override
    public void onStart() {
    }
}
