/*
 * Binds an existing ConstraintLayout root that holds a container and an OutlineTextView. It looks
 * each one up by id and throws if either is missing. There is no inflate here, so it is only built
 * from a view that is already inflated, as when ButtonLayoutBinding binds its innerBinding child.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OutlineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OutlineTextView outlineText;

  public OutlineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull OutlineTextView outlineText) {
    this.root = rootView;
    this.container = container;
    this.outlineText = outlineText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static OutlineTextBinding bind(@NonNull View rootView) {
        // Records which id is being searched, so the message after a break names the missing
        // child.
        int id;
        // A null lookup breaks out to the throw; finding both children returns the binding from
        // inside the block.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.outlineText;
            OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
            if (outlineText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
            return new OutlineTextBinding((ConstraintLayout) rootView, container, outlineText);
        }
        // Example: if outlineText is missing, id holds R.id.outlineText and its package:type/entry
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
