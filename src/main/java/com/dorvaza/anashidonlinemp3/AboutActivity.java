/*
 * Shows the app's name, version, email and description from the server. onCreate starts an "about"
 * ServerTask with an AboutResponseCallback, and setAboutData reads the parsed reply from the
 * shared AppState.reply, so the text shows whichever reply was stored there most recently.
 */
package com.dorvaza.anashidonlinemp3;

import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.tasks.ServerTask;

/**
 * The app's details from the server.
 */
public class AboutActivity extends AppCompatActivity {
  ProgressBar progressBar;
  TextView textViewAbout;
  DBHelper dbHelper;
  Methods methods;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    progressBar = findViewById(R.id.progressBar);
    textViewAbout = findViewById(R.id.textViewAbout);
    dbHelper = new DBHelper(this);
    methods = new Methods(this);
    new ServerTask(this, new AboutResponseCallback(this), "about").execute();
  }

  void setAboutData() {
    // optString returns an empty string for a missing key, so an absent field leaves a blank line
    // instead of throwing.
    textViewAbout.setText(AppState.reply.optString("app_name") + "\n" + AppState.reply.optString("app_version") + "\n"
        + AppState.reply.optString("app_email") + "\n\n" + AppState.reply.optString("app_description"));
  }
}
