/*
 * Handles the result of a rating submission while a progress dialog is shown. With code "1" and
 * flag "1", it updates the song at the pager's current position in the play queue and sets the
 * rating bar. With code "1", the server message is toasted; any other code gives a server-error
 * toast. The rating dialog is dismissed on every outcome.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;
import com.dorvaza.utils.AppState;

import core.data.listeners.RatingResultCallback;

class RatingCallback implements RatingResultCallback {
    final BaseActivity activity;
    final ProgressDialog dialog;
    /**
     * Value stored as the song's average rating when the rating succeeds.
     */
    final String query;

    RatingCallback(BaseActivity activity, ProgressDialog dialog, String query) {
        this.activity = activity;
        this.dialog = dialog;
        this.query = query;
    }

    @Override
    public void onEnd(String code, String flag, String msg, int rate) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (code.equals("1")) {
            if (flag.equals("1")) {
                // The pager's current item is used as the rated song's index in the play queue.
                AppState.playQueue.get(activity.viewpager.getCurrentItem()).setUserRating(String.valueOf(rate));
                // The total count is kept as a string, so it is parsed, incremented and written
                // back; "12" becomes "13".
                AppState.playQueue.get(activity.viewpager.getCurrentItem())
                        .setTotalRate(String.valueOf(Integer.parseInt(AppState.playQueue.get(activity.viewpager.getCurrentItem()).getTotalRate()) + 1));
                AppState.playQueue.get(activity.viewpager.getCurrentItem()).setAverageRating(query);
                activity.ratingBar.setRating(rate);
            }
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }

        // Runs after both branches, so the rating dialog closes whether or not the request
        // succeeded.
        activity.dialogRating.dismiss();
    }

    @Override
    public void onStart() {
        dialog.show();
    }
}
