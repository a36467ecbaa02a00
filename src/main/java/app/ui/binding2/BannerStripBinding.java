/*
 * Groups the views of a strip that holds a back-to-lobby pressable and two play buttons, one for
 * coins and one for keys. Each play button is built from a background image, an icon and an
 * outlined label. VideoPlayerBinding2 embeds one of these as its buttonsFullLayout field.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class BannerStripBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView dialogWonKeysBackToLobby;

  /**
   * Each play button is split into three separate views: this image, its icon and its text. Code
   * that changes one button's look must update all three fields.
   */
  @NonNull
  public final ImageView dialogWonKeysPlayCoinsButton;

  @NonNull
  public final ImageView dialogWonKeysPlayCoinsButtonIcon;

  @NonNull
  public final OutlineTextView dialogWonKeysPlayCoinsButtonText;

  /**
   * The keys button mirrors the coins button's three-view structure, with the same types in the
   * same order in the constructor.
   */
  @NonNull
  public final ImageView dialogWonKeysPlayKeysButton;

  @NonNull
  public final ImageView dialogWonKeysPlayKeysButtonIcon;

  @NonNull
  public final OutlineTextView dialogWonKeysPlayKeysButtonText;

  public BannerStripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView dialogWonKeysBackToLobby, @NonNull ImageView dialogWonKeysPlayCoinsButton,
      @NonNull ImageView dialogWonKeysPlayCoinsButtonIcon, @NonNull OutlineTextView dialogWonKeysPlayCoinsButtonText, @NonNull ImageView dialogWonKeysPlayKeysButton,
      @NonNull ImageView dialogWonKeysPlayKeysButtonIcon, @NonNull OutlineTextView dialogWonKeysPlayKeysButtonText) {
    this.rootView = rootView;
    this.dialogWonKeysBackToLobby = dialogWonKeysBackToLobby;
    this.dialogWonKeysPlayCoinsButton = dialogWonKeysPlayCoinsButton;
    this.dialogWonKeysPlayCoinsButtonIcon = dialogWonKeysPlayCoinsButtonIcon;
    this.dialogWonKeysPlayCoinsButtonText = dialogWonKeysPlayCoinsButtonText;
    this.dialogWonKeysPlayKeysButton = dialogWonKeysPlayKeysButton;
    this.dialogWonKeysPlayKeysButtonIcon = dialogWonKeysPlayKeysButtonIcon;
    this.dialogWonKeysPlayKeysButtonText = dialogWonKeysPlayKeysButtonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
