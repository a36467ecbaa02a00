/*
 * Inflates or binds the button_text layout and exposes its ConstraintLayout root, a pressable
 * button, a plain text view, an outlined text view and a LinearLayout. Both inflate overloads end
 * in bind, which performs the child lookups, so an instance from these factories always has all
 * four children or the call throws.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ButtonPressableView button;
    @NonNull
    public final TextView text;
    @NonNull
    public final OutlineTextView outlinedText;
    @NonNull
    public final LinearLayout rewardsLayout;

    public ButtonTextBinding(@NonNull ConstraintLayout root, @NonNull ButtonPressableView button,
            @NonNull TextView text, @NonNull OutlineTextView outlinedText,
            @NonNull LinearLayout rewardsLayout) {
        this.root = root;
        this.button = button;
        this.text = text;
        this.outlinedText = outlinedText;
        this.rewardsLayout = rewardsLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without adding
        // the view; the explicit addView below then attaches the view when asked. Setting
        // attachToParent to true with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // Each id assignment comes before its lookup so the exception below can name the first
        // missing child.
        int id;
        missingId: {
            id = R.id.button;
            ButtonPressableView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.outlinedText;
            OutlineTextView outlinedText = ViewBindings.findChildViewById(rootView, id);
            if (outlinedText == null) {
                break missingId;
            }

            // The rewardsLayout field is found under R.id.container, so a missing view is reported
            // by that ID's name, not by the field name.
            id = R.id.container;
            LinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardsLayout == null) {
                break missingId;
            }

            return new ButtonTextBinding((ConstraintLayout) rootView, button, text, outlinedText, rewardsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
