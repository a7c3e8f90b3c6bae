/*
 * Cancel button handler that finishes the register activity, returning to the screen below it.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class RegisterCancelClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCancelClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
