package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds a video tile: a player, its thumbnail, a title, and a divider typed as a plain View.
 */
public final class VideoHolderBinding implements c2.a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references; nothing is looked up or checked.
   */
  public VideoHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull FrameLayout frame, @NonNull PlayerView playerView, @NonNull ImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frame = frame;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
