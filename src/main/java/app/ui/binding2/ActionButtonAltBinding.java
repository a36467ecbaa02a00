/*
 * Holds typed references for the holder_demo_welcome layout: a ConstraintLayout root holding one
 * action button, returned by ViewBinding's getRoot. inflate builds the view tree and hands it to
 * bind. bind looks up nextButton by id and returns the binding, or throws a NullPointerException
 * that names the id when the button is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NorbevexActionButton nextButton;

    public ActionButtonAltBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NorbevexActionButton nextButton
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActionButtonAltBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects rather than
    // the parent. Attaching is done by hand below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.synorio.norbevex.R.layout.holder_demo_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonAltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.synorio.norbevex.R.id.nextButton;
      com.synorio.norbevex.apputils.views.button.NorbevexActionButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActionButtonAltBinding((ConstraintLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
