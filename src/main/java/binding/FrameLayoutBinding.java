package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view of a layout whose root is a FrameLayout.
 */
public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
