/*
 * Inflates or binds the profile_menu layout: a ConstraintLayout root with an image, four
 * OutlinedButton views and a text label. Both inflate overloads produce the root view and pass it
 * to bind. bind looks the six children up in order and constructs the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.ui.main.profile.view.OutlinedButton;

import androidx.viewbinding.ViewBinding;

public final class ProfileMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final OutlinedButton firstButton;
    @NonNull
    public final OutlinedButton secondButton;
    @NonNull
    public final OutlinedButton thirdButton;
    @NonNull
    public final OutlinedButton fourthButton;
    @NonNull
    public final AppCompatTextView label;

    /**
     * The four buttons share a type, so their order among the arguments is the only thing tying
     * each view to its field.
     */
    public ProfileMenuBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
                               @NonNull OutlinedButton firstButton, @NonNull OutlinedButton secondButton,
                               @NonNull OutlinedButton thirdButton, @NonNull OutlinedButton fourthButton,
                               @NonNull AppCompatTextView label) {
        this.root = root;
        this.image = image;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent, which is what bind needs. Attaching is done by addView afterwards.
        View root = inflater.inflate(R.layout.profile_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMenuBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so the failure path can name the view that
        // stopped the chain.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Buttons are checked first to fourth; if both secondButton and fourthButton are
            // missing, only R.id.secondButton is reported.
            id = R.id.firstButton;
            OutlinedButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            OutlinedButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            OutlinedButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.fourthButton;
            OutlinedButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root, otherwise ClassCastException is thrown
            // instead of the missing-view error.
            return new ProfileMenuBinding((ConstraintLayout) rootView, image, firstButton, secondButton, thirdButton, fourthButton, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
