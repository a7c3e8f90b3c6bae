/*
 * Sends the typed text as a report on the song at AppState.playPos, together with the logged-in
 * user's id. The submit button goes through ReportSubmitClickListener, and sendReport builds the
 * "report" request.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.tasks.ServerTask;

/**
 * Sends a report about the current song.
 */
public class ReportActivity extends AppCompatActivity {
  EditText editTextReport;
  ProgressDialog progressDialog;
  Methods methods;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report);
    editTextReport = findViewById(R.id.editTextReport);
    progressDialog = new ProgressDialog(this);
    methods = new Methods(this);
    findViewById(R.id.buttonSubmit).setOnClickListener(new ReportSubmitClickListener(this));
  }

  void sendReport() {
    // Needs a non-null AppState.userProfile; an empty queue sends an empty song id instead of
    // failing.
    new ServerTask(this, new ReportCallback(this), "report", "user_id", AppState.userProfile.id,
        "song_id", AppState.playQueue.isEmpty() ? "" : AppState.playQueue.get(AppState.playPos).id,
        "report", editTextReport.getText().toString().trim()).execute();
  }
}
