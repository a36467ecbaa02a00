/*
 * Binds a badge layout: bind looks up four children of the given root by resource ID and throws at
 * the first one not found. Otherwise it wraps them with the root cast to ConstraintLayout. Field
 * names differ from the IDs they come from; for example, tierProgressBackground is bound from
 * R.id.gradientCard and tierProgressPercentText from R.id.label.
 */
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

public final class GradientBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedRectangleWithGradient tierProgressBackground;

  @NonNull
  public final OutlineTextView tierProgressPercentText;

  @NonNull
  public final ImageView tierProgressImage;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Parameter order (left image, right icon, background, text) differs from field order, so direct
   * callers must follow this signature rather than the field list.
   */
  public GradientBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tierProgressImage, @NonNull ImageView rightIcon,
      @NonNull RoundedRectangleWithGradient tierProgressBackground, @NonNull OutlineTextView tierProgressPercentText) {
    this.rootView = rootView;
    this.tierProgressBackground = tierProgressBackground;
    this.tierProgressPercentText = tierProgressPercentText;
    this.tierProgressImage = tierProgressImage;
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
        // The labeled block lets each failed lookup jump past the return to the shared error path
        // while id still holds the ID that failed. For example, if gradientCard is found but label
        // is not, the message names label.
        missingId: {
            id = R.id.gradientCard;
            // findChildViewById searches only the root's descendants and returns null when the
            // root is not a ViewGroup, in which case this first lookup already fails. Its generic
            // result is cast to the declared type, so a view of another class throws
            // ClassCastException here.
            RoundedRectangleWithGradient tierProgressBackground = ViewBindings.findChildViewById(rootView, id);
            if (tierProgressBackground == null) {
                break missingId;
            }

            id = R.id.label;
            OutlineTextView tierProgressPercentText = ViewBindings.findChildViewById(rootView, id);
            if (tierProgressPercentText == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView tierProgressImage = ViewBindings.findChildViewById(rootView, id);
            if (tierProgressImage == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The cast runs only after all four children were found, and throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new GradientBadgeBinding((ConstraintLayout) rootView, tierProgressImage, rightIcon, tierProgressBackground, tierProgressPercentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
