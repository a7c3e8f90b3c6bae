/*
 * Drives the progress bar around the about-data request: shown in onStart, hidden in onEnd. A code
 * of "1" with any flag except "-1" fills the about screen and then stores the data through
 * dbHelper. Flag "-1" shows an unauthorized-access dialog with the server message.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ApiResultCallback;

class AboutResponseCallback implements ApiResultCallback {
    final AboutActivity activity;

    AboutResponseCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String flag, String msg) {
        // Hidden first so it goes away on every outcome, including a code other than "1", which
        // otherwise does nothing.
        activity.progressBar.setVisibility(View.GONE);
        if (code.equals("1")) {
            if (!flag.equals("-1")) {
                activity.setAboutData();
                activity.dbHelper.addToAbout();
            } else {
                activity.methods.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
            }
        }
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
