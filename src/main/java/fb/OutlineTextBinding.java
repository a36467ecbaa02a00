/*
 * Keeps the root ConstraintLayout, an outlined label and two image views of one layout, and
 * exposes the root through getRoot.
 */
package fb;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OutlineTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final OutlineTextView label;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatImageView secondaryIcon;

  /**
   * Parameter order matches the field order here, and the references are stored exactly as passed,
   * without checks.
   */
  public OutlineTextBinding(
      @NonNull ConstraintLayout root,
      @NonNull OutlineTextView label,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView secondaryIcon) {
    this.root = root;
    this.label = label;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
