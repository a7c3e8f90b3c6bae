/*
 * Register button handler: calls register only when the activity's isValid check passes, so an
 * invalid form sends nothing.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isValid()) {
            activity.register();
        }
    }
}
