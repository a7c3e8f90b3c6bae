/*
 * Static state read and written across screens and the service: the play queue and position, the
 * login flag and profile, and the last parsed server reply.
 */
package com.dorvaza.utils;

import org.json.JSONObject;

import java.util.ArrayList;

import core.data.items.Song;
import core.data.items.UserProfile;

/**
 * State shared by the screens.
 */
public class AppState {
  public static ArrayList<Song> playQueue = new ArrayList<>();
  public static int playPos;
  public static String playingListId = "";
  public static boolean isOnlinePlay, isNewList, isLogged, isProfileUpdated;
  public static UserProfile userProfile;
  public static JSONObject reply = new JSONObject();
}
