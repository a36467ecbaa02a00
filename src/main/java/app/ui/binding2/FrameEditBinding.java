/*
 * Binds a FrameLayout layout holding an image button, an edit text, an inner frame and two texts.
 * inflate reads R.layout.frame_edit and passes the new root to bind. bind looks up the five
 * children by id in order and returns a binding when all exist; otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * A child FrameLayout found by id, separate from the root FrameLayout in rootView.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  public FrameEditBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
      @NonNull AppCompatEditText editText, @NonNull FrameLayout frame,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.frame = frame;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached and its layout_ attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated root itself; when attaching
        // is asked for, addView below does it.
        View root = inflater.inflate(R.layout.frame_edit, parent, false);
        // Requires a non-null parent in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameEditBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block reaches the throw below with id set to the failed
        // lookup.
        missingId: {
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.textOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The view given to bind must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new FrameEditBinding((FrameLayout) rootView, button, editText, frame, textOne, textTwo);
        }
        // Example: if button and editText exist but frame does not, id is R.id.frame here and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
