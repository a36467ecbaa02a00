/*
 * Binds a ConstraintLayout-rooted layout holding one action button: inflate produces the tree and
 * passes its root to bind, which finds nextButton below the root or throws a NullPointerException
 * naming the id. Only the three-argument inflate exists, so callers always pass a parent (possibly
 * null) and say whether to attach.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class NorbevexButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NorbevexActionButton nextButton;

  public NorbevexButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorbevexActionButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NorbevexButtonBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, not parent; attaching is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(com.synorio.norbevex.R.layout.norbevex_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorbevexButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.synorio.norbevex.R.id.nextButton;
      com.synorio.norbevex.apputils.views.button.NorbevexActionButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NorbevexButtonBinding((ConstraintLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
