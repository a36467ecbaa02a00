package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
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

    @NonNull
    public static GradientBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gradientCard;
            RoundedRectangleWithGradient gradientCard = ViewBindings.findChildViewById(rootView, id);
            if (gradientCard == null) {
                break missingId;
            }

            id = R.id.label;
            OutlineTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            return new GradientBadgeBinding((ConstraintLayout) rootView, leftIcon, rightIcon, gradientCard, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
