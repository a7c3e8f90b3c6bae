/*
 * Handles the sign-up response behind a progress dialog. With code "1", result "-1" shows an
 * unauthorized-access dialog. Result "1" toasts the message and moves to the login screen. Any
 * other result is shown on the email field or as a toast. A code other than "1" shows a
 * server-error toast.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.widget.Toast;

import com.ghassanjaam.anashidmp3.R;

import core.data.listeners.ApiFormCallback;

class RegisterCallback implements ApiFormCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(String code, String result, String msg) {
        // Dismissed first so the dialog closes on every outcome.
        activity.progressDialog.dismiss();
        if (code.equals("1")) {
            switch (result) {
                case "-1":
                    activity.methods.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
                    break;

                case "1":
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // If a LoginActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears
                    // the activities above it. finish() then removes this register screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                    activity.startActivity(intent);
                    activity.finish();
                    break;

                default:
                    // Server messages containing "already" or "Invalid email format" are treated
                    // as email problems. They are set as an error on the email field, which takes
                    // focus.
                    if (msg.contains("already") || msg.contains("Invalid email format")) {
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
