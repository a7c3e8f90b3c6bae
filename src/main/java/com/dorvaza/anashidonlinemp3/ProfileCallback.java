/*
 * Shows a progress dialog while the profile request runs, then handles the result. Code and result
 * both "1" fill the profile. Code "1" with any other result marks the screen empty as an invalid
 * user and logs out. Any other code shows a server-error toast.
 */
package com.dorvaza.anashidonlinemp3;

import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ApiFormCallback;

class ProfileCallback implements ApiFormCallback {
    final ProfileActivity activity;

    ProfileCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg) {
        // Dismissed first so every outcome closes the dialog.
        activity.progressDialog.dismiss();
        if (code.equals("1")) {
            if (result.equals("1")) {
                activity.setProfileData();
            } else {
                activity.setEmpty(false, activity.getString(R.string.invalid_user));
                activity.methods.logout(activity);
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
