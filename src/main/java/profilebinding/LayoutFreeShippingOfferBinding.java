/*
 * Wraps the free shipping offer layout and exposes just its root view. inflate creates the tree,
 * adds it to a parent only on request, and passes it to bind. bind wraps the root with no lookups.
 */
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.R;

/**
 * Free shipping offer of the profile (static content). Views are found by id in bind().
 */
public final class LayoutFreeShippingOfferBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private LayoutFreeShippingOfferBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFreeShippingOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so a null parent or a false flag leaves the
        // view detached.
        View root = inflater.inflate(R.layout.layout_free_shipping_offer, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFreeShippingOfferBinding bind(@NonNull View rootView) {
        // No child views are checked, so a root that is not a FrameLayout is the only failure bind
        // can raise.
        return new LayoutFreeShippingOfferBinding((FrameLayout) rootView);
    }
}
