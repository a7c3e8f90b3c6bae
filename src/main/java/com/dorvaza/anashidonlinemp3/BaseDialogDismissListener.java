/*
 * Click listener that closes the activity's shared rating dialog by dismissing it on any click.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class BaseDialogDismissListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogRating.dismiss();
    }
}
