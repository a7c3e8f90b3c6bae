/*
 * Startup screen that requests "about" with SplashAuthCallback. checkLogin either waits one second
 * before running SplashDelayRunnable or logs in with the saved credentials through
 * SplashInitCallback. showErrorDialog offers retry or exit, and openMainActivity finishes the
 * splash so back does not return to it.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.tasks.ServerTask;

/**
 * Checks the server and a remembered login.
 */
public class SplashActivity extends AppCompatActivity {
  DBHelper dbHelper;
  SharedPref sharedPref;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dbHelper = new DBHelper(this);
    sharedPref = new SharedPref(this);
    loadAboutData();
  }

  void loadAboutData() {
    new ServerTask(this, new SplashAuthCallback(this), "about").execute();
  }

  void checkLogin() {
    // An empty saved email means no remembered login, which is what Methods.logout stores.
    if (sharedPref.getEmail().isEmpty()) {
      new Handler().postDelayed(new SplashDelayRunnable(this), 1000);
    } else {
      new ServerTask(this, new SplashInitCallback(this), "login", "email", sharedPref.getEmail(), "password", sharedPref.getPassword()).execute();
    }
  }

  void showErrorDialog(String title, String msg) {
    // Not cancellable, so the user must choose retry or exit.
    new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setCancelable(false)
        .setPositiveButton(R.string.retry, new SplashRetryClickListener(this))
        .setNegativeButton(R.string.exit, new SplashExitClickListener(this)).show();
  }

  void openMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }
}
