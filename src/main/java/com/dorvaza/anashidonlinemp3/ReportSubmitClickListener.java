/*
 * Submit handler for a report. Blank text gets a prompt toast, a logged-in user sends the report,
 * and anyone else is sent to the login screen through methods.openLogin.
 */
package com.dorvaza.anashidonlinemp3;

import android.view.View;
import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;
import com.dorvaza.utils.AppState;

class ReportSubmitClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim makes input of only spaces count as empty, so it never reaches sendReport.
        if (activity.editTextReport.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
        } else if (AppState.isLogged) {
            activity.sendReport();
        } else {
            activity.methods.openLogin();
        }
    }
}
