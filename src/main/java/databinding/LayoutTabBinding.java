/*
 * Gives typed access to layout_tab: a FrameLayout root containing a TabIndicatorView and a
 * LinearLayout. Callers inflate it or bind an existing view tree, then read tabLayoutIndicator and
 * tabLayoutTitleHolder directly. bind checks both ids in that order before building the instance,
 * while the public constructor skips those checks and accepts whatever views it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.tabs.TabIndicatorView;

/**
 * Binding for layout_tab: tabLayoutIndicator, tabLayoutTitleHolder.
 */
public final class LayoutTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TabIndicatorView tabLayoutIndicator;

    @NonNull
    public final LinearLayout tabLayoutTitleHolder;

    public LayoutTabBinding(@NonNull FrameLayout rootView,
            @NonNull TabIndicatorView tabLayoutIndicator,
            @NonNull LinearLayout tabLayoutTitleHolder) {
        this.rootView = rootView;
        this.tabLayoutIndicator = tabLayoutIndicator;
        this.tabLayoutTitleHolder = tabLayoutTitleHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and its layout_
        // attributes are not turned into layout params, so the caller adds it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayoutIndicator;
            TabIndicatorView tabLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutIndicator == null) {
                break missingId;
            }

            id = R.id.tabLayoutTitleHolder;
            LinearLayout tabLayoutTitleHolder = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTitleHolder == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the FrameLayout cast throws
            // ClassCastException if bind is given a root of another type.
            return new LayoutTabBinding((FrameLayout) rootView, tabLayoutIndicator, tabLayoutTitleHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
