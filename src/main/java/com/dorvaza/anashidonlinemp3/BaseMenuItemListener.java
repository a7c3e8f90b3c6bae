/*
 * Handles item clicks on the base popup menu. The description item calls showDescription only when
 * the play queue has songs, and the report item opens ReportActivity.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ghassanjaam.anashidmp3.R;
import com.dorvaza.utils.AppState;

class BaseMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final BaseActivity activity;

    BaseMenuItemListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_base_desc:
                // With an empty queue the tap is ignored.
                if (AppState.playQueue.size() > 0) {
                    activity.showDescription();
                }
                break;

            case R.id.popup_base_report:
                Intent intent = new Intent(activity, ReportActivity.class);
                activity.startActivity(intent);
                break;
        }
        // Returns true for every item, unknown ids included, so each click counts as handled.
        return true;
    }
}
