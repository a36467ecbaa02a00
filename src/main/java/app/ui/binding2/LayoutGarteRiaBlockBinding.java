/*
 * Binds an already inflated layout_garte_ria_block root: bind finds the bottomPart and topPart
 * children, treats the root itself as the container and returns all three with the root. There is
 * no inflate here, so the caller inflates the layout and passes its root in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for layout_garte_ria_block: the keys FTUE block with its top and bottom parts. The root
 * itself carries the id container.
 */
public final class LayoutGarteRiaBlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bottomPart;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View topPart;

    public LayoutGarteRiaBlockBinding(@NonNull FrameLayout rootView, @NonNull View bottomPart,
            @NonNull FrameLayout container, @NonNull View topPart) {
        this.rootView = rootView;
        this.bottomPart = bottomPart;
        this.container = container;
        this.topPart = topPart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGarteRiaBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomPart;
            View bottomPart = ViewBindings.findChildViewById(rootView, id);
            if (bottomPart == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the container, being the
            // root, is taken by a cast instead of a lookup and cannot be missing; container and
            // getRoot therefore return the same FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.topPart;
            View topPart = ViewBindings.findChildViewById(rootView, id);
            if (topPart == null) {
                break missingId;
            }

            return new LayoutGarteRiaBlockBinding((FrameLayout) rootView, bottomPart, container, topPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
