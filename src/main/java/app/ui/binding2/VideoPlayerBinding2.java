/*
 * Holds references for a video player screen: a PlayerView, a close button, prize and coin images,
 * two text views and three nested bindings for button and reward sections. The constructor stores
 * everything it is given. The nested bindings arrive already built and are kept as whole objects,
 * so their children are reached through them. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * buttonsFullLayout is a BannerStripBinding, so its back-to-lobby and play buttons are reached
   * through it, for example buttonsFullLayout.dialogWonKeysBackToLobby.
   */
  @NonNull
  public final BannerStripBinding buttonsFullLayout;

  /**
   * buttonsOnlyKeys and keysRewardLayout are nested binding objects as well. Their views are
   * reached through those objects, not through fields of this class.
   */
  @NonNull
  public final ButtonsOnlyKeysLayoutBinding buttonsOnlyKeys;

  @NonNull
  public final AppCompatImageButton closeImage;

  @NonNull
  public final ImageView dialogWonKeysDynamicCoinsImage;

  @NonNull
  public final TextView dialogWonKeysDynamicCoinsRedeem;

  @NonNull
  public final TextView dialogWonKeysPlayAgain;

  @NonNull
  public final ImageView dialogWonKeysPrizeBackground;

  @NonNull
  public final ImageView dialogWonKeysPrizeImage;

  @NonNull
  public final KeysRewardLayoutBinding keysRewardLayout;

  @NonNull
  public final PlayerView videoView;

  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BannerStripBinding buttonsFullLayout, @NonNull ButtonsOnlyKeysLayoutBinding buttonsOnlyKeys,
      @NonNull AppCompatImageButton closeImage, @NonNull ImageView dialogWonKeysDynamicCoinsImage,
      @NonNull TextView dialogWonKeysDynamicCoinsRedeem, @NonNull TextView dialogWonKeysPlayAgain, @NonNull ImageView dialogWonKeysPrizeBackground,
      @NonNull ImageView dialogWonKeysPrizeImage, @NonNull KeysRewardLayoutBinding keysRewardLayout,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.buttonsFullLayout = buttonsFullLayout;
    this.buttonsOnlyKeys = buttonsOnlyKeys;
    this.closeImage = closeImage;
    this.dialogWonKeysDynamicCoinsImage = dialogWonKeysDynamicCoinsImage;
    this.dialogWonKeysDynamicCoinsRedeem = dialogWonKeysDynamicCoinsRedeem;
    this.dialogWonKeysPlayAgain = dialogWonKeysPlayAgain;
    this.dialogWonKeysPrizeBackground = dialogWonKeysPrizeBackground;
    this.dialogWonKeysPrizeImage = dialogWonKeysPrizeImage;
    this.keysRewardLayout = keysRewardLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
