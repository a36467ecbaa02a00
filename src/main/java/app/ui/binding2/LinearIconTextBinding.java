/*
 * Binds the linear_icon_text layout. inflate builds the view tree from the layout resource, and
 * bind finds the counter text, label image and label text under the root and wraps them with it in
 * a new binding. Both inflate overloads end in bind, so a layout missing any of the three ids
 * fails the same way whether it was inflated here or elsewhere. That failure is a
 * NullPointerException naming the first id that could not be found.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearIconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCounter;

    @NonNull
    public final AppCompatImageView ivLabel;

    @NonNull
    public final AppCompatTextView tvLabel;

    public LinearIconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCounter,
            @NonNull AppCompatImageView ivLabel, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
        this.ivLabel = ivLabel;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the root comes back detached and without
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the layout's own
        // root rather than the parent. When attachToParent is true the parent must be non-null,
        // because addView is then called on it directly.
        View root = inflater.inflate(R.layout.linear_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearIconTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvCounter;
            AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.ivLabel;
            AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new LinearIconTextBinding((LinearLayout) rootView, tvCounter, ivLabel, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
