package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

/**
 * Binds a badge with a gradient card, a label and an icon on each side.
 */
public final class GradientBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedRectangleWithGradient gradientCard;

  @NonNull
  public final OutlineTextView label;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The two icons come before the card and label in this parameter list, and leftIcon must be
   * passed before rightIcon.
   */
  public GradientBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RoundedRectangleWithGradient gradientCard, @NonNull OutlineTextView label) {
    this.rootView = rootView;
    this.gradientCard = gradientCard;
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
