/*
 * Sends the entered email and password as a "login" request. When success is "1", it stores the
 * user in AppState and saves the credentials in SharedPref for a later automatic login. Started
 * with extra "from" set to "app", it simply finishes back to the caller; otherwise it opens
 * MainActivity first.
 */
package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;

import core.data.items.UserProfile;
import core.data.listeners.InitResultCallback;
import core.data.tasks.ServerTask;

/**
 * Logs a user in; "from" = "app" returns to the caller.
 */
public class LoginActivity extends AppCompatActivity {
  EditText editTextEmail, editTextPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    editTextEmail = findViewById(R.id.editTextEmail);
    editTextPassword = findViewById(R.id.editTextPassword);
    findViewById(R.id.buttonRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    findViewById(R.id.buttonLogin).setOnClickListener(v -> {
      // The email is trimmed, but the password is sent as typed so spaces in it are kept.
      String email = editTextEmail.getText().toString().trim();
      String password = editTextPassword.getText().toString();
      new ServerTask(this, (InitResultCallback) (code, success, msg, id, name) -> {
        if (!success.equals("1")) {
          // The server's msg is shown only when code is "1"; any other code gets the generic
          // server error.
          Toast.makeText(this, code.equals("1") ? msg : getString(R.string.err_server), Toast.LENGTH_SHORT).show();
          return;
        }
        // Phone stays empty until a profile reply fills it.
        AppState.userProfile = new UserProfile(id, name, email, "");
        AppState.isLogged = true;
        new SharedPref(this).setLogin(email, password);
        // With the literal first, a missing "from" extra compares as unequal, so that launch also
        // opens MainActivity.
        if (!"app".equals(getIntent().getStringExtra("from"))) {
          startActivity(new Intent(this, MainActivity.class));
        }
        finish();
      }, "login", "email", email, "password", password).execute();
    });
  }
}
