/*
 * Holds a FrameLayout root with a WebView and a progress view and returns the root through
 * getRoot. There is no inflate or bind, so the caller passes in the views and the constructor
 * stores them as given.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.FullScreenProgress;

import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FullScreenProgress progress;

    public WebProgressBinding2(@NonNull FrameLayout root, @NonNull WebView webView,
            @NonNull FullScreenProgress progress) {
        this.root = root;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
