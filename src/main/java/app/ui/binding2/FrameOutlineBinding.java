/*
 * Binds a FrameLayout with two AppCompatImageView children and an OutlineTextView between them in
 * lookup order. There is no inflate here. The caller supplies an inflated root to bind, which
 * finds image, outlineText and imageSecond by id and builds the binding, or throws naming the
 * first id it could not find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameOutlineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final OutlineTextView outlineText;

  @NonNull
  public final AppCompatImageView imageSecond;

  public FrameOutlineBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull OutlineTextView outlineText, @NonNull AppCompatImageView imageSecond) {
    this.rootView = rootView;
    this.image = image;
    this.outlineText = outlineText;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameOutlineBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block for the throw below; the return inside runs only when all
        // three views were found.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.outlineText;
            OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
            if (outlineText == null) {
                break missingId;
            }

            id = R.id.imageSecond;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // The root passed to bind must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new FrameOutlineBinding((FrameLayout) rootView, image, outlineText, imageSecond);
        }
        // id holds the failed lookup; e.g. R.id.imageSecond when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
