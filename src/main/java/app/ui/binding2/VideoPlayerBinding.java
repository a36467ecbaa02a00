package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.google.android.exoplayer2.ui.PlayerView;

import c2.a_2;

/**
 * Holds the views of the video player screen. playerView and playerContainer are separate fields,
 * and this binding does not place the player inside the container itself.
 */
public final class VideoPlayerBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final OutlineTextView captionOutline;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final OutlineTextView durationOutline;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final View rightBorder;

  @NonNull
  public final View progressBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View touchArea;

  /**
   * There are fourteen parameters, and five of them are plain Views: topOverlay, bottomOverlay,
   * leftBorder, rightBorder and progressBar. Each is identified only by its position, so a
   * reordered call compiles and misassigns views. The same holds for the two OutlineTextView and
   * the two ImageView parameters.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View topOverlay,
      @NonNull AppCompatTextView titleText, @NonNull View bottomOverlay,
      @NonNull ImageView thumbnail, @NonNull OutlineTextView captionOutline,
      @NonNull ImageView playIcon, @NonNull OutlineTextView durationOutline,
      @NonNull FrameLayout playerContainer, @NonNull View leftBorder, @NonNull View rightBorder,
      @NonNull View progressBar, @NonNull PlayerView playerView, @NonNull View touchArea) {
    this.rootView = rootView;
    this.topOverlay = topOverlay;
    this.titleText = titleText;
    this.bottomOverlay = bottomOverlay;
    this.thumbnail = thumbnail;
    this.captionOutline = captionOutline;
    this.playIcon = playIcon;
    this.durationOutline = durationOutline;
    this.playerContainer = playerContainer;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.touchArea = touchArea;
  }

  /**
   * Always the root constraint layout given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
