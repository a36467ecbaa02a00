/*
 * Keeps typed references to the views of the button layout. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by id and throws with the missing view's
 * resource name instead of returning a partial binding. The nested outline text area is bound
 * through OutlineTextBinding, which checks its own required children in turn.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonPressableView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  /**
   * Bound from the child with id innerBinding; that child view becomes the nested binding's root.
   */
  @NonNull
  public final OutlineTextBinding innerBinding;

  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView button,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView badge, @NonNull OutlineTextBinding innerBinding) {
    this.root = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.innerBinding = innerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root rather
        // than the parent, and bind searches the right view. The parent, if given, still supplies
        // layout params before the view is added by hand.
        View root = inflater.inflate(R.layout.button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: any lookup that returns null jumps to the throw below; if every lookup
        // succeeds, the method returns from inside the block.
        missingId: {
            id = R.id.button;
            ButtonPressableView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.innerBinding;
            View innerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (innerBindingView == null) {
                break missingId;
            }
            // Throws on its own if the container or outlineText child is missing inside this view.
            OutlineTextBinding innerBinding = OutlineTextBinding.bind(innerBindingView);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ButtonLayoutBinding((ConstraintLayout) rootView, button, image, title, subtitle, badge, innerBinding);
        }
        // Example: if title is absent, id still holds R.id.title, getResourceName gives its
        // package:type/entry name, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
