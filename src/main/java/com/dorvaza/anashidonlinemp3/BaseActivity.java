/*
 * Wraps any screen's layout in a shared frame that holds a pager of queued song titles, a rating
 * bar, a buffering indicator, a volume bar and a popup menu. Subclasses call setContentView as
 * usual; the override inflates their layout into the frame and wires the controls. While started,
 * the activity is registered on the global event bus. Each PlaybackEvent rebuilds the pager from
 * AppState.playQueue, moves it to AppState.playPos and updates the rating and buffering indicator.
 */
package com.dorvaza.anashidonlinemp3;

import android.app.*;
import android.media.AudioManager;
import android.os.Handler;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.*;

import com.dorvaza.utils.*;
import com.ghassanjaam.anashidmp3.R;
import com.google.android.gms.ads.InterstitialAd;

import org.greenrobot.eventbus.Subscribe;

import core.data.items.*;
import core.data.tasks.ServerTask;

/**
 * A screen with the player bar under its content.
 */
public class BaseActivity extends AppCompatActivity {
  /**
   * One page per song in AppState.playQueue; the current page is the song that rating and
   * description act on.
   */
  ViewPager viewpager;
  RatingBar ratingBar;
  View progressBarBuffering;
  Dialog dialogRating;
  PopupMenu popupMenu;
  boolean isAdLoaded;
  Methods methods;

  @Override
  public void setContentView(int layoutResID) {
    // Inflates the base frame first and puts the requested layout into R.id.content, so subclass
    // views are still found with findViewById.
    super.setContentView(R.layout.activity_base);
    getLayoutInflater().inflate(layoutResID, findViewById(R.id.content));
    // methods and the view fields are only set here, so a subclass must call setContentView before
    // it uses them.
    methods = new Methods(this);
    ratingBar = findViewById(R.id.ratingBar);
    progressBarBuffering = findViewById(R.id.progressBarBuffering);
    viewpager = findViewById(R.id.viewpager);
    viewpager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        // Reads the shared queue on each call, so the pager sees queue changes only after
        // notifyDataSetChanged.
        return AppState.playQueue.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        TextView title = new TextView(BaseActivity.this);
        title.setText(AppState.playQueue.get(position).title);
        container.addView(title);
        return title;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a position
        // that now holds a different song gets its new title.
        return POSITION_NONE;
      }
    });

    dialogRating = new Dialog(this);
    dialogRating.setContentView(R.layout.dialog_rating);
    RatingBar stars = dialogRating.findViewById(R.id.ratingBarDialog);
    dialogRating.findViewById(R.id.buttonSubmit).setOnClickListener(v -> {
      // The rating is cut to an int, so 3.5 stars sends "3".
      String rate = String.valueOf((int) stars.getRating());
      // A guest is sent to login instead of rating, and the dialog is dismissed first.
      if (AppState.isLogged) {
        // Rates the song on the pager's current page, which may differ from AppState.playPos after
        // a swipe.
        new ServerTask(this, new RatingCallback(this, new ProgressDialog(this), rate), "rating", "user_id", AppState.userProfile.id,
            "song_id", AppState.playQueue.get(viewpager.getCurrentItem()).id, "rate", rate).execute();
      } else {
        dialogRating.dismiss();
        methods.openLogin();
      }
    });
    dialogRating.findViewById(R.id.buttonCancel).setOnClickListener(new BaseDialogDismissListener(this));
    dialogRating.findViewById(R.id.buttonClose).setOnClickListener(new BaseDialogCloseListener(this));
    findViewById(R.id.buttonRate).setOnClickListener(v -> {
      // Opens only when the queue has a song, because submitting reads the current queue entry.
      if (!AppState.playQueue.isEmpty()) {
        dialogRating.show();
      }
    });

    AudioManager audioManager = getSystemService(AudioManager.class);
    SeekBar seekBar = findViewById(R.id.seekBarVolume);
    // The seek bar range matches the music stream's volume steps.
    seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, audioManager));

    popupMenu = new PopupMenu(this, findViewById(R.id.buttonMore));
    popupMenu.inflate(R.menu.popup_base);
    popupMenu.setOnMenuItemClickListener(new BaseMenuItemListener(this));
    findViewById(R.id.buttonMore).setOnClickListener(v -> popupMenu.show());

    new InterstitialAd().loadAd(new BaseAdListener(this));
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Events arrive only between onStart and onStop, so this immediate refresh catches up on
    // anything posted while the screen was stopped.
    GlobalBus.getBus().register(this);
    // An empty action matches neither branch, so only the pager and rating refresh run.
    onPlaybackEvent(new PlaybackEvent("", "", null));
  }

  @Override
  protected void onStop() {
    GlobalBus.getBus().unregister(this);
    super.onStop();
  }

  @Subscribe
  public void onPlaybackEvent(PlaybackEvent event) {
    // Notifies before setCurrentItem so the pager already knows the new page count.
    viewpager.getAdapter().notifyDataSetChanged();
    if (!AppState.playQueue.isEmpty()) {
      viewpager.setCurrentItem(AppState.playPos);
      // getAverageRating must return a numeric string, or Float.parseFloat throws; playPos must
      // also lie inside the queue.
      ratingBar.setRating(Float.parseFloat(AppState.playQueue.get(AppState.playPos).getAverageRating()));
    }
    // Only "buffering" turns the indicator on here; "playing" leaves it to
    // BaseDelayedRefreshRunnable after 500 ms.
    if (event.action.equals("buffering")) {
      setBuffering(true);
    } else if (event.action.equals("playing")) {
      new Handler().postDelayed(new BaseDelayedRefreshRunnable(this), 500);
    }
  }

  void setBuffering(boolean isBuffering) {
    progressBarBuffering.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
  }

  void showDescription() {
    // Uses the pager's current page, like the rating dialog.
    new AlertDialog.Builder(this).setMessage(AppState.playQueue.get(viewpager.getCurrentItem()).description).show();
  }
}
