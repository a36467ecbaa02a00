package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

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
public final class VideoPlayerBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a BannerStripBinding, not a view; use its getRoot() to reach the view itself.
   */
  @NonNull
  public final BannerStripBinding buttonsFullLayout;

  @NonNull
  public final ButtonsOnlyKeysLayoutBinding buttonsOnlyKeys;

  @NonNull
  public final AppCompatImageButton closeImage;

  @NonNull
  public final ImageView dynamicCoinsImage;

  @NonNull
  public final TextView dynamicCoinsRedeem;

  @NonNull
  public final TextView playAgain;

  @NonNull
  public final ImageView prizeBackground;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final KeysRewardLayoutBinding keysRewardLayout;

  @NonNull
  public final PlayerView videoView;

  /**
   * Several parameters share a type (ImageView, TextView), so swapping them compiles without
   * error; keep the order in step with the fields.
   */
  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BannerStripBinding buttonsFullLayout, @NonNull ButtonsOnlyKeysLayoutBinding buttonsOnlyKeys,
      @NonNull AppCompatImageButton closeImage, @NonNull ImageView dynamicCoinsImage,
      @NonNull TextView dynamicCoinsRedeem, @NonNull TextView playAgain, @NonNull ImageView prizeBackground,
      @NonNull ImageView prizeImage, @NonNull KeysRewardLayoutBinding keysRewardLayout,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.buttonsFullLayout = buttonsFullLayout;
    this.buttonsOnlyKeys = buttonsOnlyKeys;
    this.closeImage = closeImage;
    this.dynamicCoinsImage = dynamicCoinsImage;
    this.dynamicCoinsRedeem = dynamicCoinsRedeem;
    this.playAgain = playAgain;
    this.prizeBackground = prizeBackground;
    this.prizeImage = prizeImage;
    this.keysRewardLayout = keysRewardLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
