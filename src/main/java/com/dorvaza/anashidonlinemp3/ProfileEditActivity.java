/*
 * Reuses the register form to edit the current profile: the fields are prefilled, the button is
 * relabelled save and wired to ProfileSaveClickListener. isValid checks only name and email, so
 * the password may stay empty. updateProfile sends "profile_edit", and saveUserData mirrors the
 * edited values into AppState and the saved login.
 */
package com.dorvaza.anashidonlinemp3;

import android.os.Bundle;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.items.UserProfile;
import core.data.tasks.ServerTask;

/**
 * Edits the profile; an empty password keeps the old one.
 */
public class ProfileEditActivity extends RegisterActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super.onCreate has already built the register form, so these fields exist; the new click
    // listener replaces the register one.
    editTextName.setText(AppState.userProfile.name);
    editTextEmail.setText(AppState.userProfile.email);
    editTextPhone.setText(AppState.userProfile.phone);
    buttonRegister.setText(R.string.save);
    buttonRegister.setOnClickListener(new ProfileSaveClickListener(this));
  }

  @Override
  boolean isValid() {
    return isFilled(editTextName, editTextEmail);
  }

  void updateProfile() {
    new ServerTask(this, new ProfileEditCallback(this), "profile_edit", "user_id", AppState.userProfile.id, "name", text(editTextName),
        "email", text(editTextEmail), "password", text(editTextPassword), "phone", text(editTextPhone)).execute();
  }

  void saveUserData() {
    AppState.userProfile = new UserProfile(AppState.userProfile.id, text(editTextName), text(editTextEmail), text(editTextPhone));
    SharedPref sharedPref = new SharedPref(this);
    String password = text(editTextPassword);
    // An empty field keeps the saved password so automatic login still works: blank input with
    // "abc" saved stores "abc" again.
    sharedPref.setLogin(text(editTextEmail), password.isEmpty() ? sharedPref.getPassword() : password);
  }
}
