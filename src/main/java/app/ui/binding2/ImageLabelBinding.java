/*
 * Wraps a ConstraintLayout root with one ImageView and one AppCompatTextView; getRoot returns the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The root is the last parameter here, after image and label, unlike the other bindings in this
   * package.
   */
  public ImageLabelBinding(@NonNull ImageView image, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
