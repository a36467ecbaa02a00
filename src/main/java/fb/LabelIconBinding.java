/*
 * Groups a ConstraintLayout root with its outlined label and icon views for one small layout.
 */
package fb;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class LabelIconBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final OutlineTextView label;

  @NonNull public final AppCompatImageView icon;

  /**
   * The icon comes first and the root second, unlike the field order, so callers must match this
   * signature.
   */
  public LabelIconBinding(
      @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout root,
      @NonNull OutlineTextView label) {
    this.root = root;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
