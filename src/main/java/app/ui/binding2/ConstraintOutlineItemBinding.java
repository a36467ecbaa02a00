/*
 * Holds typed references to a ConstraintLayout item with a logo image, an icon image, two
 * OutlineTextView texts, a plain background view and a RoundedRectangleWithGradient. There is no
 * inflate method, so callers inflate the layout themselves and pass the root to bind. bind finds
 * the six children by id in order and then calls the constructor. The first child it cannot find
 * stops bind with an exception that names that id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

import androidx.viewbinding.ViewBinding;

public final class ConstraintOutlineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final OutlineTextView subtitleText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final RoundedRectangleWithGradient gradientBackground;

  /**
   * Assigns the views without checks. logoImage and iconImage share ImageView, and titleText and
   * subtitleText share OutlineTextView, so swapping the two in either pair still compiles.
   */
  public ConstraintOutlineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull OutlineTextView titleText,
      @NonNull ImageView iconImage, @NonNull OutlineTextView subtitleText, @NonNull View background,
      @NonNull RoundedRectangleWithGradient gradientBackground) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.background = background;
    this.gradientBackground = gradientBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ConstraintOutlineItemBinding bind(@NonNull View rootView) {
        int id;
        // A break skips straight to the throw after this block, and full success returns from
        // inside it.
        missingId: {
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            OutlineTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.background;
            // Declared as View, so any view class with this id is accepted here, unlike the typed
            // lookups around it.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.gradientBackground;
            RoundedRectangleWithGradient gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ConstraintOutlineItemBinding((ConstraintLayout) rootView, logoImage, titleText, iconImage, subtitleText, background, gradientBackground);
        }
        // Reached only after a break, with id still holding the failed lookup; e.g. R.id.iconImage
        // when logoImage and titleText were found but iconImage was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
