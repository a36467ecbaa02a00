package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

import c2.a_2;

/**
 * Binding over a ConstraintLayout root with outlined title and subtitle texts, an icon and plain
 * and gradient backgrounds.
 */
public final class ConstraintOutlineItemBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final OutlineTextView subtitleText;

  @NonNull
  public final View background;

  @NonNull
  public final RoundedRectangleWithGradient gradientBackground;

  /**
   * The logoImage parameter is accepted but never stored, so this binding exposes no field for
   * that view.
   */
  public ConstraintOutlineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull OutlineTextView titleText,
      @NonNull ImageView iconImage, @NonNull OutlineTextView subtitleText, @NonNull View background,
      @NonNull RoundedRectangleWithGradient gradientBackground) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.background = background;
    this.gradientBackground = gradientBackground;
  }

  /**
   * Returns the ConstraintLayout root stored at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
