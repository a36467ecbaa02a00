/*
 * Wraps a constraint-layout root and one text label. The constructor takes the label first and the
 * root second, the reverse of the field order, so positional callers must follow the parameter
 * list.
 */
package app.binding.machine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView label;

  public LabelBinding(@NonNull AppCompatTextView label, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
