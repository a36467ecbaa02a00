package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single action button in a root layout. The button is exposed as its own field, separate
 * from the root.
 */
public final class NorbevexButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NorbevexActionButton nextButton;

  public NorbevexButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorbevexActionButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  /**
   * Returns the root layout, not the button.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
