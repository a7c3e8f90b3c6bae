package com.dorvaza.anashidonlinemp3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.SharedPref;
import com.ghassanjaam.anashidmp3.R;

import core.data.items.UserProfile;
import core.data.listeners.InitResultCallback;
import core.data.tasks.ServerTask;

/**
 * Logs a user in and remembers the login; "from" = "app" returns to the caller.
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
            String email = editTextEmail.getText().toString().trim();
            String password = editTextPassword.getText().toString();
            new ServerTask(this, new InitResultCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd(String code, String success, String msg, String id, String name) {
                    if (!success.equals("1")) {
                        Toast.makeText(LoginActivity.this, code.equals("1") ? msg : getString(R.string.err_server), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppState.userProfile = new UserProfile(id, name, email, "");
                    AppState.isLogged = true;
                    new SharedPref(LoginActivity.this).setLogin(email, password);
                    if (!"app".equals(getIntent().getStringExtra("from"))) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }, "login", "email", email, "password", password).execute();
        });
    }
}
