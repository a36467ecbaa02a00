package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a card with a progress bar. The frame field is a second ConstraintLayout, separate from
 * the root view.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final AppCompatTextView textFooter;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The first two parameters are both ConstraintLayout: the root comes first and the frame second.
   * Passing them in the opposite order compiles but binds the wrong views.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frame,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull AppCompatTextView textFooter,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.frame = frame;
    this.textFooter = textFooter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
