/*
 * Binds a ConstraintLayout root that contains one included layout, exposed as a
 * SubscriptionBinding instead of a bare view. inflate reads R.layout.constraint_with_nested and
 * passes the root to bind. bind finds the child by id and hands it to SubscriptionBinding.bind, so
 * the nested views are resolved in the same call.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintWithNestedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built from the child view with id nestedBinding; its own views come from
   * SubscriptionBinding.bind.
   */
  @NonNull
  public final SubscriptionBinding nestedBinding;

  public ConstraintWithNestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionBinding nestedBinding) {
    this.rootView = rootView;
    this.nestedBinding = nestedBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ConstraintWithNestedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintWithNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.constraint_with_nested, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintWithNestedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nestedBinding;
            View nestedBindingView = ViewBindings.findChildViewById(rootView, id);
            if (nestedBindingView == null) {
                break missingId;
            }
            // Any exception thrown by SubscriptionBinding.bind for the nested views propagates out
            // of this method unchanged.
            SubscriptionBinding nestedBinding = SubscriptionBinding.bind(nestedBindingView);

            return new ConstraintWithNestedBinding((ConstraintLayout) rootView, nestedBinding);
        }
        // Runs only when the nestedBinding view is absent, since that is the single break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
