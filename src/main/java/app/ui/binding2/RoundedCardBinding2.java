/*
 * Binds a rounded card: bind looks up an image, a gradient background, an outlined text and
 * textView8 under the root, and throws naming the first absent ID. Otherwise it builds the binding
 * with the root cast to ConstraintLayout, which getRoot later returns.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

public final class RoundedCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedRectangleWithGradient gradientBackground;

  @NonNull
  public final OutlineTextView outlineText;

  @NonNull
  public final AppCompatTextView textView8;

  public RoundedCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RoundedRectangleWithGradient gradientBackground, @NonNull OutlineTextView outlineText,
      @NonNull AppCompatTextView textView8) {
    this.rootView = rootView;
    this.image = image;
    this.gradientBackground = gradientBackground;
    this.outlineText = outlineText;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static RoundedCardBinding2 bind(@NonNull View rootView) {
        int id;
        // On any failed lookup the break skips the return while id keeps the failing ID. For
        // example, with image and gradientBackground present but outlineText absent, the thrown
        // message names outlineText.
        missingId: {
            id = R.id.image;
            // A view found under this ID but of another class throws ClassCastException on this
            // assignment, because findChildViewById's generic result is cast to the declared type.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.gradientBackground;
            RoundedRectangleWithGradient gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            id = R.id.outlineText;
            OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
            if (outlineText == null) {
                break missingId;
            }

            id = R.id.textView8;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            return new RoundedCardBinding2((ConstraintLayout) rootView, image, gradientBackground, outlineText, textView8);
        }
        // getResourceName turns the numeric ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
