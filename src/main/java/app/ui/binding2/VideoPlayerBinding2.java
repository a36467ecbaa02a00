package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Groups a player layout's views. Three fields are nested bindings rather than views, so their
 * children are reached through those objects.
 */
public final class VideoPlayerBinding2 implements c2.a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a BannerStripBinding, not a view; use its getRoot() to reach the view itself.
   */
  @NonNull
  public final BannerStripBinding controlsHolder;

  @NonNull
  public final SideHolderBinding sideHolder;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressHolderBinding progressHolder;

  @NonNull
  public final PlayerView playerView;

  /**
   * Several parameters share a type (ImageView, TextView), so swapping them compiles without
   * error; keep the order in step with the fields.
   */
  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BannerStripBinding controlsHolder, @NonNull SideHolderBinding sideHolder,
      @NonNull AppCompatImageButton playButton, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ProgressHolderBinding progressHolder,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.controlsHolder = controlsHolder;
    this.sideHolder = sideHolder;
    this.playButton = playButton;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressHolder = progressHolder;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
