/*
 * Click listener that dismisses the activity's rating dialog. It reads dialogRating at click time.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;

class BaseDialogCloseListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseDialogCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogRating.dismiss();
    }
}
