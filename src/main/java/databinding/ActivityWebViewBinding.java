/*
 * Binds the web view screen's layout: a LinearLayout root holding the toolbar view and the
 * traceable web view. bind checks the two ids in turn and stops at the first one missing. The
 * constructor is private, so bind, called directly or through either inflate, is the only way to
 * get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for activity_web_view: the web view screen (WebViewActivity).
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.synorio.norbevex.util.view.toolbar.ToolbarView toolbarView;

    @NonNull
    public final com.synorio.norbevex.util.view.TraceableWebView traceableWebView;

    private ActivityWebViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.synorio.norbevex.util.view.toolbar.ToolbarView toolbarView, @NonNull com.synorio.norbevex.util.view.TraceableWebView traceableWebView) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.traceableWebView = traceableWebView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout's root rather than the
        // parent; it is added to parent only on request, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error below, with id
        // still holding the id that failed, so the message names the first missing view; if both
        // views are absent, the toolbar's id is named.
        missingId: {
            id = R.id.toolbarView;
            com.synorio.norbevex.util.view.toolbar.ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.traceableWebView;
            com.synorio.norbevex.util.view.TraceableWebView traceableWebView = ViewBindings.findChildViewById(rootView, id);
            if (traceableWebView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((android.widget.LinearLayout) rootView, toolbarView, traceableWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
