/*
 * Keeps typed references to a ConstraintLayout-rooted view tree holding a close button, five
 * images and two text views. There is no bind or inflate, so the caller looks up all eight
 * children and passes them with the root, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton closeImage;

  @NonNull
  public final ImageView dialogLevelUpFullBigStarImage;

  @NonNull
  public final ImageView dialogLevelUpFullBoxImage;

  @NonNull
  public final ImageView dialogLevelUpFullNorbevexImage;

  /**
   * dialogLevelUpFullTitle is typed as an ImageView, not a text view, so text methods cannot be
   * called on it.
   */
  @NonNull
  public final ImageView dialogLevelUpFullTitle;

  @NonNull
  public final ImageView loseWithLevelUpBeam;

  /**
   * The level count and the receive-amount message are the only two text views in this binding.
   */
  @NonNull
  public final AppCompatTextView dialogLevelUpFullLevelCountText;

  @NonNull
  public final AppCompatTextView loseWithLevelUpReceiveAmountMessage;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * dialogLevelUpFullLevelCountText sits between dialogLevelUpFullNorbevexImage and dialogLevelUpFullTitle in the parameter list; the five ImageView
   * arguments share one type, so order mistakes go unnoticed.
   */
  public ImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImage, @NonNull ImageView dialogLevelUpFullBigStarImage,
      @NonNull ImageView dialogLevelUpFullBoxImage, @NonNull ImageView dialogLevelUpFullNorbevexImage,
      @NonNull AppCompatTextView dialogLevelUpFullLevelCountText, @NonNull ImageView dialogLevelUpFullTitle,
      @NonNull ImageView loseWithLevelUpBeam, @NonNull AppCompatTextView loseWithLevelUpReceiveAmountMessage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.dialogLevelUpFullBigStarImage = dialogLevelUpFullBigStarImage;
    this.dialogLevelUpFullBoxImage = dialogLevelUpFullBoxImage;
    this.dialogLevelUpFullNorbevexImage = dialogLevelUpFullNorbevexImage;
    this.dialogLevelUpFullLevelCountText = dialogLevelUpFullLevelCountText;
    this.dialogLevelUpFullTitle = dialogLevelUpFullTitle;
    this.loseWithLevelUpBeam = loseWithLevelUpBeam;
    this.loseWithLevelUpReceiveAmountMessage = loseWithLevelUpReceiveAmountMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
