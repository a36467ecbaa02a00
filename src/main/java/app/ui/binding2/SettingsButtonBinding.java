/*
 * Binds an already inflated layout whose ConstraintLayout root contains an image button with ID
 * R.id.button. It returns a binding with both views, or throws a NullPointerException that names
 * the ID if the button is absent.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton button;

    public SettingsButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SettingsButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            // The search covers rootView's descendants only, and a view of another class under
            // this ID throws ClassCastException at this assignment.
            AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Also throws ClassCastException when rootView is not a ConstraintLayout.
            return new SettingsButtonBinding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
