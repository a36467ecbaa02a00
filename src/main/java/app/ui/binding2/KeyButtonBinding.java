/*
 * Inflates or binds the key-button layout: both inflate overloads end in bind, which finds five
 * children by ID and throws naming the first absent one. Otherwise it builds the binding around
 * the root cast to ConstraintLayout. The parent given to inflate only supplies layout parameters,
 * unless attachToParent is true; then the new root is added to it before binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;

public final class KeyButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final KeyButton keyButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView text;

  /**
   * keyButton comes first here but is looked up third in bind, so arguments must follow this
   * signature rather than lookup or field order.
   */
  public KeyButtonBinding(@NonNull ConstraintLayout rootView, @NonNull KeyButton keyButton,
      @NonNull AppCompatImageButton imageButton, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageButton = imageButton;
    this.keyButton = keyButton;
    this.overlay = overlay;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static KeyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root element are not turned into
        // layout parameters, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the new view itself rather than the
        // parent, which bind needs; adding it afterwards gives the same tree. attachToParent true
        // with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.key_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup's ID. The error therefore
        // names the first missing view in the order icon, imageButton, keyButton, overlay, text.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageButton;
            AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.keyButton;
            KeyButton keyButton = ViewBindings.findChildViewById(rootView, id);
            if (keyButton == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new KeyButtonBinding((ConstraintLayout) rootView, keyButton, imageButton, icon, text, overlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
