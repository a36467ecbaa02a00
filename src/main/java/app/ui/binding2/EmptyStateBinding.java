/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. inflate builds the
 * layout, and bind wraps the root without looking up any children.
 */
package app.ui.binding2;

import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public EmptyStateBinding(@NonNull final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is left detached.
     */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // This bind performs no id lookups. The only checks are this null test and the cast below,
        // which throws ClassCastException for any root that is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyStateBinding((ConstraintLayout) rootView);
    }
}
