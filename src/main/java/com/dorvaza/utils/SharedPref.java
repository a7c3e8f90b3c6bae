/*
 * Keeps one email and password pair in the private "login" preferences file, so the last login can
 * be read back later.
 */
package com.dorvaza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remembered login; an empty email means none.
 */
public class SharedPref {
  final SharedPreferences prefs;

  public SharedPref(Context context) {
    prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
  }

  public void setLogin(String email, String password) {
    // apply() saves in the background, but a get right after already returns the new values.
    prefs.edit().putString("email", email).putString("password", password).apply();
  }

  public String getEmail() {
    // An empty string means nothing was stored, matching the "no login" rule.
    return prefs.getString("email", "");
  }

  public String getPassword() {
    return prefs.getString("password", "");
  }
}
