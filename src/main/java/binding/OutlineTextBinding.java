package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds the views of a layout that contains an outlined text view inside a container.
 */
public final class OutlineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OutlineTextView outlineText;

  /**
   * The root and container are separate references, even though both are ConstraintLayouts.
   */
  public OutlineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull OutlineTextView outlineText) {
    this.root = rootView;
    this.container = container;
    this.outlineText = outlineText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
