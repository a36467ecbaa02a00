/*
 * Binds a ConstraintLayout-rooted layout with four OutlineTextView children and one ImageView.
 * bind takes an already inflated tree, resolves each child by id, and either builds the binding or
 * throws naming the first id not found. No inflate method is provided.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class OutlineTextBinding implements ViewBinding {
  @NonNull
  public final OutlineTextView captionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineTextView subtitleText;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final OutlineTextView valueText;

  /**
   * Four of the five child arguments are OutlineTextView, in the order title, subtitle, caption,
   * then the icon, and value last. Passing two texts in swapped order still compiles.
   */
  public OutlineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineTextView titleText, @NonNull OutlineTextView subtitleText,
      @NonNull OutlineTextView captionText, @NonNull ImageView iconImage,
      @NonNull OutlineTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static OutlineTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go caption, icon, subtitle, title, value. The found view's type comes from
            // the assignment, so a view with the right id but a different class throws
            // ClassCastException here instead of returning null.
            id = R.id.captionText;
            OutlineTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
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

            id = R.id.titleText;
            OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            OutlineTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new OutlineTextBinding((ConstraintLayout) rootView, titleText, subtitleText, captionText, iconImage, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
