/*
 * Holds a FrameLayout root with two AppCompatImageView children and one text, all handed to the
 * constructor by the caller; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImagesTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatTextView text;

  /**
   * imageFirst and imageSecond share a type, so the compiler does not check their order.
   */
  public FrameImagesTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
