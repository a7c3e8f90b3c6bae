/*
 * Collects name, email, password and phone and sends them as a "register" request. isFilled checks
 * fields in order and flags the first empty one, and text trims input. ProfileEditActivity extends
 * this class and overrides isValid and the button handler, so it shares the fields and helpers.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.Methods;
import com.ghassanjaam.anashidmp3.R;

import core.data.tasks.ServerTask;

/**
 * Registers a new user.
 */
public class RegisterActivity extends AppCompatActivity {
  EditText editTextName, editTextEmail, editTextPassword, editTextPhone;
  Button buttonRegister;
  ProgressDialog progressDialog;
  Methods methods;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    editTextName = findViewById(R.id.editTextName);
    editTextEmail = findViewById(R.id.editTextEmail);
    editTextPassword = findViewById(R.id.editTextPassword);
    editTextPhone = findViewById(R.id.editTextPhone);
    progressDialog = new ProgressDialog(this);
    methods = new Methods(this);
    buttonRegister = findViewById(R.id.buttonRegister);
    buttonRegister.setOnClickListener(new RegisterClickListener(this));
    findViewById(R.id.buttonCancel).setOnClickListener(new RegisterCancelClickListener(this));
  }

  /**
   * Here all four fields are required; ProfileEditActivity narrows the check.
   */
  boolean isValid() {
    return isFilled(editTextName, editTextEmail, editTextPassword, editTextPhone);
  }

  /**
   * Stops at the first empty field so only it gets the error and focus. With name filled and email
   * blank, email is flagged and the password is not checked. Whitespace-only input counts as empty
   * after trimming.
   */
  boolean isFilled(EditText... fields) {
    for (EditText field : fields) {
      if (text(field).isEmpty()) {
        field.setError(getString(R.string.required));
        field.requestFocus();
        return false;
      }
    }
    return true;
  }

  String text(EditText field) {
    return field.getText().toString().trim();
  }

  void register() {
    // Unlike login, the password is trimmed here.
    new ServerTask(this, new RegisterCallback(this), "register", "name", text(editTextName), "email", text(editTextEmail),
        "password", text(editTextPassword), "phone", text(editTextPhone)).execute();
  }
}
