/*
 * Wraps the free shipping balance layout, which exposes only its root view. inflate builds the
 * tree and adds it to the parent only when asked. bind then wraps the root without looking up any
 * children.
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
 * Free shipping balance of the profile (static content). Views are found by id in bind().
 */
public final class LayoutFreeShippingBalanceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private LayoutFreeShippingBalanceBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFreeShippingBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. The view is added to it afterwards, and
        // only when attachToParent is true and the parent is not null.
        View root = inflater.inflate(R.layout.layout_free_shipping_balance, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFreeShippingBalanceBinding bind(@NonNull View rootView) {
        // With no child views to find, bind can fail only at the FrameLayout cast of the root.
        return new LayoutFreeShippingBalanceBinding((FrameLayout) rootView);
    }
}
