/*
 * Holds a title text view and an inner panel under a ConstraintLayout root, all given to the
 * public constructor; getRoot returns rootView, a separate field from panel even though both are
 * ConstraintLayouts.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout panel;

  // The text view comes before the root layout in the parameter list.
  public TextContainerBinding(@NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.panel = panel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
