/*
 * Binds the two_text_row2 layout, a LinearLayout root holding a field text view and a value text
 * view. inflate creates the tree from the resource and always ends in bind. bind finds both text
 * views by id under the root and builds the binding, or throws a NullPointerException naming the
 * first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView lvRowItemTextField;

    @NonNull
    public final AppCompatTextView lvRowItemTextValue;

    public TwoTextRowBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView lvRowItemTextField,
            @NonNull AppCompatTextView lvRowItemTextValue) {
        this.rootView = rootView;
        this.lvRowItemTextField = lvRowItemTextField;
        this.lvRowItemTextValue = lvRowItemTextValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The row comes back without a parent and without layout params derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since the code calls
        // parent.addView itself after inflating.
        View root = inflater.inflate(R.layout.two_text_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field view is checked before the value view. If both are missing, the message
            // names only lvRowItemTextField, because the block breaks at the first failure.
            id = R.id.lvRowItemTextField;
            AppCompatTextView lvRowItemTextField = ViewBindings.findChildViewById(rootView, id);
            if (lvRowItemTextField == null) {
                break missingId;
            }

            id = R.id.lvRowItemTextValue;
            AppCompatTextView lvRowItemTextValue = ViewBindings.findChildViewById(rootView, id);
            if (lvRowItemTextValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new TwoTextRowBinding2((LinearLayout) rootView, lvRowItemTextField, lvRowItemTextValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
