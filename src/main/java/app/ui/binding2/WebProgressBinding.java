package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.view.ProgressFrameLayout;

import c2.a_2;

/**
 * The root and loadingFrame share the ProgressFrameLayout type, and getRoot returns only the root.
 */
public final class WebProgressBinding implements a_2 {
  @NonNull
  public final ProgressFrameLayout rootView;

  @NonNull
  public final ProgressFrameLayout loadingFrame;

  @NonNull
  public final WebView webView;

  /**
   * Swapping the first two arguments compiles without error, so keep rootView first.
   */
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
}
