/*
 * Holds a FrameLayout root, an inner FrameLayout and two plain views, all given to the constructor
 * at once; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameDualViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final View viewTwo;

  /**
   * viewOne and viewTwo share the View type, so passing them in swapped order still compiles.
   */
  public FrameDualViewBinding(@NonNull FrameLayout rootView, @NonNull View viewOne,
      @NonNull FrameLayout frameTwo, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.frameTwo = frameTwo;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
