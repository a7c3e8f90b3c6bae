/*
 * Helpers bound to one activity: an error dialog, opening login, logging out, and forwarding song
 * clicks to an optional SongPlayCallback.
 */
package com.dorvaza.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dorvaza.anashidonlinemp3.LoginActivity;

import core.data.listeners.SongPlayCallback;

/**
 * Actions shared by screens.
 */
public class Methods {
  final Activity activity;
  SongPlayCallback songPlayCallback;

  public Methods(Activity activity) {
    this.activity = activity;
  }

  public Methods(Activity activity, SongPlayCallback songPlayCallback) {
    this.activity = activity;
    this.songPlayCallback = songPlayCallback;
  }

  public void showErrorDialog(String title, String msg) {
    new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
  }

  public void onSongClick(int pos, String type) {
    // songPlayCallback is set only by the two-argument constructor; otherwise it is null here.
    songPlayCallback.onClick(pos, type);
  }

  public void openLogin() {
    // "from" set to "app" makes LoginActivity finish back to this screen.
    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("from", "app"));
  }

  public void logout(Activity activity) {
    AppState.isLogged = false;
    AppState.userProfile = null;
    // Empty credentials are what SplashActivity treats as no remembered login.
    new SharedPref(activity).setLogin("", "");
  }
}
