/*
 * Inflates the tier_up layout and binds its single TierUpView child under a FrameLayout root.
 * inflate builds the tree, adds it to parent when asked, and hands it to bind. bind finds tierView
 * by id and throws a NullPointerException naming the id if it is absent; otherwise it casts the
 * root and builds the binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.util.view.TierUpView;

public final class TierUpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TierUpView tierView;

    public TierUpBinding(@NonNull FrameLayout rootView,
            @NonNull TierUpView tierView) {
        this.rootView = rootView;
        this.tierView = tierView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TierUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TierUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached by hand after inflate so the returned view is the FrameLayout root,
        // not parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tier_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TierUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tierView;
            TierUpView tierView = ViewBindings.findChildViewById(rootView, id);
            if (tierView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new TierUpBinding((FrameLayout) rootView, tierView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
