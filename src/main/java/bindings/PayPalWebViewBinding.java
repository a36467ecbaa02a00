/*
 * Gives typed access to the activity_saga_paypal layout: a FrameLayout holding the PayPal WebView
 * and a FullScreenProgress. inflate creates the layout and passes it to bind, which finds both
 * views by ID. The binding is built only when both views are found. Otherwise bind throws with the
 * missing view's resource name.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

/**
 * Binding for activity_saga_paypal: the PayPal page (webView) under its full-screen progress.
 */
public final class PayPalWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final WebView webView;

    public PayPalWebViewBinding(@NonNull FrameLayout rootView, @NonNull FullScreenProgress progress,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPalWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's FrameLayout root and
        // can be cast in bind.
        View root = inflater.inflate(R.layout.activity_saga_paypal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPalWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The progress field is bound to the paypal_progress ID, so its field name and its
            // layout ID differ.
            id = R.id.paypal_progress;
            FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The root must be a FrameLayout for the cast
            // to succeed.
            return new PayPalWebViewBinding((FrameLayout) rootView, progress, webView);
        }
        // Reports the first absent view by resource name, for example one ending in "id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
