/*
 * Handles the profile-update response behind a progress dialog. With code "1", result "-1" shows
 * an unauthorized-access dialog. Result "1" saves the user data and closes the screen. Any other
 * result is shown on the email field or as a toast. A code other than "1" shows the server-error
 * toast.
 */
package com.dorvaza.anashidonlinemp3;

import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;
import com.dorvaza.utils.AppState;

import core.data.listeners.ApiFormCallback;

class ProfileEditCallback implements ApiFormCallback {
    final ProfileEditActivity activity;

    ProfileEditCallback(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg) {
        // Dismissed before any branch so the dialog closes on every outcome.
        activity.progressDialog.dismiss();
        if (code.equals("1")) {
            switch (result) {
                case "-1":
                    activity.methods.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
                    break;

                case "1":
                    activity.saveUserData();
                    // Stored in shared AppState, so the flag outlives this activity, which
                    // finishes on the next line.
                    AppState.isProfileUpdated = true;
                    activity.finish();
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    // Matched by substring in the server's text. A duplicate-email message is set
                    // as an error on the email field, which takes focus. Any other wording falls
                    // back to a toast.
                    if (msg.contains("Email address already used")) {
                        activity.editTextEmail.setError(msg);
                        activity.editTextEmail.requestFocus();
                    } else {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                    break;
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
