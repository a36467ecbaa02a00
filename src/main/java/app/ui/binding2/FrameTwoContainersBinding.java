/*
 * Keeps a FrameLayout root, an inner FrameLayout container and an image, all passed to the
 * constructor; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoContainersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A second FrameLayout, separate from rootView even though both share a type.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  public FrameTwoContainersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
