/*
 * Drives the app under Robolectric against an HTTP server built by the class ApiServer on port
 * 8787, which is started before each test and stopped after it. AppState's static queue, position
 * and login flag are reset for every test. The helpers chain screens: start sets up an activity
 * and idles the main looper, next opens the activity the previous one asked for, and click, tap,
 * register and logIn act as a user would.
 */
package com.dorvaza.anashidonlinemp3;

import static com.dorvaza.utils.AppState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import com.dorvaza.utils.DBHelper;
import com.ghassanjaam.anashidmp3.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import core.data.items.Song;

/**
 * Runs the jobs as a user would, against a fresh stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Reassigned when a test restarts the server, so stopServer always stops the latest instance.
   */
  HttpServer server;

  @Before
  public void startServer() throws Exception {
    // Makes AsyncTask run its background step inline, so a request finishes before click idles the
    // looper and delivers onPostExecute.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Reflection is needed because ApiServer sits in the unnamed package, which a named package
    // cannot import.
    server = (HttpServer) Class.forName("ApiServer").getMethod("start", int.class).invoke(null, 8787);
    // These AppState statics would otherwise carry one test's queue or login into the next test.
    playQueue.clear();
    playPos = 0;
    isLogged = false;
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    // setup() runs the activity through create, start and resume, and the idle that follows lets
    // requests made there deliver their replies.
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    click(null);
    return activity;
  }

  // Starts the activity that the given one asked for.
  static <T extends Activity> T next(Activity from, Class<T> type) {
    // Reading the next started activity consumes it, so each call moves on to the following
    // intent.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return start(type, intent);
  }

  static void click(View view) {
    if (view != null) {
      view.performClick();
    }
    // Idling one second of the fake clock runs posted work and any delayed work due within that
    // second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  static void tap(Activity activity, int row) {
    shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(row);
  }

  static String text(Object view) {
    return ((TextView) view).getText().toString();
  }

  // Registers with one word in every field.
  static RegisterActivity register(String word) {
    RegisterActivity a = start(RegisterActivity.class, null);
    // The same word goes in every field, so logIn can later use it as both email and password.
    for (EditText field : new EditText[]{a.editTextName, a.editTextEmail, a.editTextPassword, a.editTextPhone}) {
      field.setText(word);
    }
    click(a.buttonRegister);
    return a;
  }

  static LoginActivity logIn(LoginActivity a, String word) {
    a.editTextEmail.setText(word);
    a.editTextPassword.setText(word);
    click(a, R.id.buttonLogin);
    return a;
  }

  // The main screen while song B starts to play.
  static MainActivity play() {
    playQueue.add(new Song("1", "B", "b", "B!", "3", "0", "0"));
    // The duration is 60000 ms with no preparation delay, and the data source "b" matches the
    // song's url.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("b"), new ShadowMediaPlayer.MediaInfo(60000, 0));
    MainActivity a = start(MainActivity.class, null);
    // This starts the player service with the play action as if the app had sent it (flags 0,
    // start id 1).
    Robolectric.buildService(PlayerService.class, new Intent().setAction("action.ACTION_PLAY")).create().startCommand(0, 1);
    return a;
  }

  @Test
  public void startRetriesThenReachesMainItsListAboutAndLogin() throws Exception {
    // With the server down, the splash screen's first request fails and a dialog appears; its
    // positive button retries once the server is back.
    server.stop(0);
    SplashActivity splash = start(SplashActivity.class, null);
    startServer();
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    MainActivity a = next(splash, MainActivity.class);
    // The about reply must have been stored in the local about table.
    assertTrue(DatabaseUtils.stringForQuery(new DBHelper(splash).getReadableDatabase(), "SELECT data FROM about", null).contains("Anashid"));
    tap(a, 1);
    assertEquals("2", next(a, SongByServerPlaylistActivity.class).listId);
    shadowOf(a).clickMenuItem(1);
    assertTrue(text(next(a, AboutActivity.class).textViewAbout).startsWith("Anashid\n1.0"));
    shadowOf(a).clickMenuItem(2);
    register("a@b.c");
    logIn(next(a, LoginActivity.class), "a@b.c");
    // Clearing the flag checks that a fresh splash logs in again from the remembered credentials.
    isLogged = false;
    next(start(SplashActivity.class, null), MainActivity.class);
    assertTrue(isLogged);
  }

  @Test
  public void accountJobs() {
    next(logIn(next(register("a@b.c"), LoginActivity.class), "a@b.c"), MainActivity.class);
    ProfileActivity profile = start(ProfileActivity.class, null);
    click(profile.buttonEdit);
    ProfileEditActivity edit = next(profile, ProfileEditActivity.class);
    edit.editTextEmail.setText("c@b.c");
    click(edit.buttonRegister);
    // Calling onResume directly triggers the profile reload, and click(null) delivers the reply.
    profile.onResume();
    click(null);
    // The expected text is email, then the edited email, then the login email.
    assertEquals("a@b.c\nc@b.c\na@b.c", text(profile.textViewProfile));
    ReportActivity report = start(ReportActivity.class, null);
    report.editTextReport.setText("Bad");
    click(report, R.id.buttonSubmit);
    assertTrue(report.isFinishing());
  }

  @Test
  public void serverPlaylistJobs() throws Exception {
    server.stop(0);
    // With the server down, the list shows the empty text until Retry reloads it.
    SongByServerPlaylistActivity a = start(SongByServerPlaylistActivity.class, new Intent().putExtra("id", "1"));
    assertEquals("The server could not be reached", text(a.textViewEmpty));
    startServer();
    click(a, R.id.buttonRetry);
    a.searchView.setIconified(false);
    a.searchView.setQuery("dawn", false);
    click(null);
    click(a.recyclerView.getChildAt(0));
    // The tapped song's index in the full queue, not in the filtered rows, is stored in playPos.
    assertEquals(2, playPos);
    assertEquals("action.ACTION_PLAY", shadowOf(a).getNextStartedService().getAction());
    a.searchView.setQuery("", false);
    // After the query is cleared, any page loaded later must be inserted starting at row 12.
    a.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
      public void onItemRangeInserted(int start, int count) {
        assertEquals(12, start);
      }
    });
    // Scrolling near the end loads the next page, and isOver confirms that no further pages exist.
    a.recyclerView.scrollToPosition(11);
    click(null);
    assertTrue(a.isOver);
    assertEquals("Night Travellers", playQueue.get(11).title);
  }

  @Test
  public void playerAndItsBarJobs() {
    MainActivity a = play();
    assertTrue(a.progressBarBuffering.isShown());
    click(null);
    // Buffering shows until the looper idles and preparation finishes.
    assertFalse(a.progressBarBuffering.isShown());
    AudioManager audio = a.getSystemService(AudioManager.class);
    // Losing audio focus must pause the player.
    shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    assertFalse(PlayerService.player.isPlaying());
    ((SeekBar) a.findViewById(R.id.seekBarVolume)).setProgress(3);
    assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    a.popupMenu.getMenu().performIdentifierAction(R.id.popup_base_desc, 0);
    assertEquals("B!", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    // The first submit happens while logged out; rating succeeds only after the register and login
    // that follow.
    click(a, R.id.buttonRate);
    click(a.dialogRating.findViewById(R.id.buttonSubmit));
    logIn(next(register("a@b.c"), LoginActivity.class), "a@b.c");
    click(a, R.id.buttonRate);
    ((RatingBar) a.dialogRating.findViewById(R.id.ratingBarDialog)).setRating(4);
    click(a.dialogRating.findViewById(R.id.buttonSubmit));
    assertEquals(4, a.ratingBar.getRating(), 0);
    assertFalse(a.dialogRating.isShowing() || a.isAdLoaded);
  }

  // Adds the first song of a source to a new offline playlist.
  static SelectSongActivity add(int source) {
    MainActivity main = start(MainActivity.class, null);
    ((EditText) main.findViewById(R.id.editTextName)).setText("Road");
    click(main, R.id.buttonCreate);
    Add2OfflinePlaylistActivity a = next(main, Add2OfflinePlaylistActivity.class);
    if (source == 0) {
      tap(a, 0);
    } else {
      click(a.findViewById(source));
    }
    SelectSongActivity select = next(a, SelectSongActivity.class);
    tap(select, 0);
    click(select, R.id.buttonAdd);
    return select;
  }

  @Test
  public void offlinePlaylistJobs() {
    play();
    assertEquals("1 selected", add(R.id.buttonRecent).getSupportActionBar().getTitle());
    assertEquals("B", add(0).adapter.getItem(0).title);
    ContentValues song = new ContentValues();
    song.put("title", "Device");
    song.put("is_music", 1);
    // Inserting a music row into MediaStore gives the device-songs source one song to offer.
    RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
    assertEquals("Device", add(R.id.buttonSongs).adapter.getItem(0).title);
  }
}
