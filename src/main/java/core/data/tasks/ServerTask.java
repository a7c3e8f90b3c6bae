/*
 * Sends one POST request per task to the server URL joined with a method name. The body is a
 * URL-encoded form that holds the app's package name and the given name/value pairs. The reply is
 * parsed as JSON in the background. On the main thread, the task stores the reply in
 * AppState.reply and hands code, success and msg to the callback, adding the extra fields its type
 * expects.
 */
package core.data.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dorvaza.utils.AppState;
import com.ghassanjaam.anashidmp3.R;

import org.json.*;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import core.data.items.Song;
import core.data.listeners.*;

/**
 * Posts a form to the server; code "1" when a reply came, "0" when none did.
 */
public class ServerTask extends AsyncTask<Void, Void, JSONObject> {
  final ServerCallback callback;
  final String url;
  final StringBuilder form;

  public ServerTask(Context context, ServerCallback callback, String method, String... params) {
    this.callback = callback;
    // The method name is appended to the server_url string as is, so the resource must supply any
    // separating slash.
    url = context.getString(R.string.server_url) + method;
    form = new StringBuilder("package_name=" + context.getPackageName());
    // Params alternate name, value, name, value; only values are encoded, so ("page","2") appends
    // "&page=2", and an odd count fails at params[i + 1].
    for (int i = 0; i < params.length; i += 2) {
      form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
    }
  }

  @Override
  protected void onPreExecute() {
    // This runs on the main thread before the request starts, so a callback can show progress
    // there.
    callback.onStart();
  }

  @Override
  protected JSONObject doInBackground(Void... voids) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      // Turning on output makes the request a POST, and the body must be written before the reply
      // is read.
      connection.setDoOutput(true);
      connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
      return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    } catch (Exception e) {
      // Any failure (no connection, an error status or a body that is not JSON) yields null, which
      // becomes code "0".
      return null;
    }
  }

  @Override
  protected void onPostExecute(JSONObject reply) {
    String code = reply == null ? "0" : "1";
    // An empty object replaces null so the opt calls below give "" or 0 instead of failing.
    JSONObject r = AppState.reply = reply == null ? new JSONObject() : reply;
    String success = r.optString("success"), msg = r.optString("msg");
    // The instanceof order decides the branch: an ApiFormCallback takes the ApiResultCallback
    // branch, and any other callback is treated as a song-list receiver.
    if (callback instanceof ApiResultCallback) {
      ((ApiResultCallback) callback).onEnd(code, success, msg);
    } else if (callback instanceof InitResultCallback) {
      ((InitResultCallback) callback).onEnd(code, success, msg, r.optString("user_id"), r.optString("name"));
    } else if (callback instanceof RatingResultCallback) {
      ((RatingResultCallback) callback).onEnd(code, success, msg, r.optInt("rate"));
    } else {
      ArrayList<Song> songs = new ArrayList<>();
      JSONArray array = r.optJSONArray("songs");
      // A reply without a "songs" array yields an empty list rather than null.
      for (int i = 0; array != null && i < array.length(); i++) {
        JSONObject s = array.optJSONObject(i);
        songs.add(new Song(s.optString("id"), s.optString("title"), s.optString("url"), s.optString("description"),
            s.optString("average_rating"), s.optString("total_rate"), s.optString("user_rating")));
      }
      ((SongListResultCallback) callback).onEnd(code, success, msg, songs);
    }
  }
}
