package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;

/**
 * Binding that wraps a ConstraintLayout root and keeps another binding for an included sub-layout
 * rather than its individual views.
 */
public final class ConstraintWithNestedBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubscriptionBinding nestedBinding;

  /**
   * The nested binding is stored as given; its own root is separate from rootView.
   */
  public ConstraintWithNestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionBinding nestedBinding) {
    this.rootView = rootView;
    this.nestedBinding = nestedBinding;
  }

  /**
   * Returns only the outer root; the nested layout is reached through nestedBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
