/*
 * Holds the seven child views of a control panel with a ConstraintLayout root, which getRoot
 * returns. There is no inflate or bind, so instances come only from the public constructor, which
 * stores each reference unchecked.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class ControlPanelButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Five parameters share the AppCompatImageView type (backIcon, infoIcon, closeIcon, shareIcon,
   * settingsIcon), so only their position ties each to its field; a swapped argument compiles and
   * routes later updates to the wrong icon.
   */
  public ControlPanelButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout buttonsContainer,
      @NonNull AppCompatImageView infoIcon, @NonNull NorbevexActionButton actionButton,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatImageView settingsIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonsContainer = buttonsContainer;
    this.infoIcon = infoIcon;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.settingsIcon = settingsIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
