/*
 * Exposes the views of a player screen: an ExoPlayer PlayerView plus a back button, two action
 * buttons and two side icons, all under one ConstraintLayout. It is built from ready views handed
 * to the constructor and adds no behavior beyond storing them and returning the root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerControlsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final NorbevexActionButton primaryButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * primaryButton and secondaryButton are both NorbevexActionButton, so the constructor's argument
   * order is what tells them apart.
   */
  @NonNull
  public final NorbevexActionButton secondaryButton;

  @NonNull
  public final PlayerView playerView;

  public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull NorbevexActionButton primaryButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull NorbevexActionButton secondaryButton, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.secondaryButton = secondaryButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
