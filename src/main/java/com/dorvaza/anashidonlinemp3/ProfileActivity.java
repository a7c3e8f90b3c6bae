/*
 * Shows the logged-in user's name, email and phone. The AppState.isProfileUpdated flag controls
 * reloading: onCreate sets it, and onResume clears it and sends a "profile" request. The server is
 * asked once on open, and again on a later resume only if something has set the flag.
 * setProfileData copies the reply into a new AppState.userProfile with the same id.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.items.UserProfile;
import core.data.tasks.ServerTask;

/**
 * The user's profile from the server.
 */
public class ProfileActivity extends AppCompatActivity {
  TextView textViewProfile;
  View buttonEdit;
  ProgressDialog progressDialog;
  Methods methods;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    textViewProfile = findViewById(R.id.textViewProfile);
    buttonEdit = findViewById(R.id.buttonEdit);
    buttonEdit.setOnClickListener(v -> startActivity(new Intent(this, ProfileEditActivity.class)));
    progressDialog = new ProgressDialog(this);
    methods = new Methods(this);
    AppState.isProfileUpdated = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (AppState.isProfileUpdated) {
      AppState.isProfileUpdated = false;
      // Needs a non-null AppState.userProfile; MainActivity opens this screen only when logged in.
      new ServerTask(this, new ProfileCallback(this), "profile", "user_id", AppState.userProfile.id).execute();
    }
  }

  void setProfileData() {
    // The id stays the stored one; only name, email and phone come from the reply.
    UserProfile user = AppState.userProfile = new UserProfile(AppState.userProfile.id, AppState.reply.optString("name"),
        AppState.reply.optString("email"), AppState.reply.optString("phone"));
    setEmpty(true, user.name + "\n" + user.email + "\n" + user.phone);
  }

  /**
   * With isProfile false, a caller can show a message in place of the profile with the edit button
   * hidden.
   */
  void setEmpty(boolean isProfile, String text) {
    textViewProfile.setText(text);
    buttonEdit.setVisibility(isProfile ? View.VISIBLE : View.GONE);
  }
}
