package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with a close button, five positioned images and name and score
 * text.
 */
public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * nameText sits between imageMiddle and imageRight in the parameter list; the five ImageView
   * arguments share one type, so order mistakes go unnoticed.
   */
  public ImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ImageView imageBottom,
      @NonNull ImageView imageLeft, @NonNull ImageView imageMiddle,
      @NonNull AppCompatTextView nameText, @NonNull ImageView imageRight,
      @NonNull ImageView imageTop, @NonNull AppCompatTextView scoreText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageBottom = imageBottom;
    this.imageLeft = imageLeft;
    this.imageMiddle = imageMiddle;
    this.nameText = nameText;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
