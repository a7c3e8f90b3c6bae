/*
 * Handles the report submission response behind a progress dialog. Code and result both "1" close
 * the screen and toast the server message. Code "1" with another result only closes the dialog.
 * Any other code toasts a server error.
 */
package com.dorvaza.anashidonlinemp3;

import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ApiFormCallback;

class ReportCallback implements ApiFormCallback {
    final ReportActivity activity;

    ReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg) {
        activity.progressDialog.dismiss();
        if (code.equals("1")) {
            if (result.equals("1")) {
                activity.finish();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }
}
