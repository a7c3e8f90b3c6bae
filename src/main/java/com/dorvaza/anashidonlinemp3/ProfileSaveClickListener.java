/*
 * Save button handler: runs the activity's isValid check and sends the profile update only when it
 * passes.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class ProfileSaveClickListener implements View.OnClickListener {
    final ProfileEditActivity activity;

    ProfileSaveClickListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isValid()) {
            activity.updateProfile();
        }
    }
}
