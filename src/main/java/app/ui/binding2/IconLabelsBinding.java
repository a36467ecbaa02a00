/*
 * Inflates or binds the icon_labels layout, whose ConstraintLayout root holds two image views and
 * three text views. The inflate overloads inflate the layout, optionally attach it, and pass it to
 * bind. bind looks up the five children and either builds the binding or throws for the first one
 * it cannot find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;

    /**
     * Parameters come in an order unlike the fields: images first, then labels, with root last.
     * icon and image share a type, as do the three labels, so the compiler cannot catch a swapped
     * argument.
     */
    public IconLabelsBinding(@NonNull ImageView icon, @NonNull ImageView image,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3, @NonNull ConstraintLayout root) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.image = image;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than parent, which is what
        // bind needs to cast; attaching is then done by addView.
        View root = inflater.inflate(R.layout.icon_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // label is looked up before image, so when both are missing the error names
            // R.id.label.
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label2;
            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            // Arguments match the constructor order, not the lookup order above.
            return new IconLabelsBinding(icon, image, label, label2, label3, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
