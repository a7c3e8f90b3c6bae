package com.dorvaza.anashidonlinemp3;

import android.os.Bundle;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.SharedPref;
import com.ghassanjaam.anashidmp3.R;

import core.data.items.UserProfile;
import core.data.tasks.ServerTask;

/**
 * Edits the logged-in user's profile on the register form; an empty password keeps the old one.
 */
public class ProfileEditActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editTextName.setText(AppState.userProfile.getName());
        editTextEmail.setText(AppState.userProfile.getEmail());
        editTextPhone.setText(AppState.userProfile.getPhone());
        buttonRegister.setText(R.string.save);
        buttonRegister.setOnClickListener(new ProfileSaveClickListener(this));
    }

    @Override
    boolean isValid() {
        return isFilled(editTextName, editTextEmail);
    }

    void updateProfile() {
        new ServerTask(this, new ProfileEditCallback(this), "profile_edit", "user_id", AppState.userProfile.getId(), "name", text(editTextName),
                "email", text(editTextEmail), "password", editTextPassword.getText().toString(), "phone", text(editTextPhone)).execute();
    }

    void saveUserData() {
        AppState.userProfile = new UserProfile(AppState.userProfile.getId(), text(editTextName), text(editTextEmail), text(editTextPhone));
        SharedPref sharedPref = new SharedPref(this);
        String password = editTextPassword.getText().toString();
        sharedPref.setLogin(text(editTextEmail), password.isEmpty() ? sharedPref.getPassword() : password);
    }
}
