/*
 * Binds the web_progress layout, whose root is a ProgressFrameLayout. inflate builds the tree,
 * bind finds loadingFrame and webView below that root, and the constructor keeps both together
 * with the root cast to ProgressFrameLayout. getRoot returns the outer frame.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.view.ProgressFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressFrameLayout rootView;

  /**
   * Same type as rootView but a different view: findChildViewById searches only below the root, so
   * when built by bind this is a descendant found by the loadingFrame id.
   */
  @NonNull
  public final ProgressFrameLayout loadingFrame;

  @NonNull
  public final WebView webView;

  public WebProgressBinding(@NonNull ProgressFrameLayout rootView,
      @NonNull ProgressFrameLayout loadingFrame, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingFrame = loadingFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root; attaching is a separate addView
        // needing a non-null parent.
        View root = inflater.inflate(R.layout.web_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingFrame;
            ProgressFrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (loadingFrame == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a
            // ProgressFrameLayout or a subclass.
            return new WebProgressBinding((ProgressFrameLayout) rootView, loadingFrame, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
