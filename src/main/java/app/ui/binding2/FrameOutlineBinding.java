package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import c2.a_2;

/**
 * Binding for a FrameLayout with two AppCompat image views and an outlined text view.
 */
public final class FrameOutlineBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final OutlineTextView outlineText;

  @NonNull
  public final AppCompatImageView imageSecond;

  /**
   * The outlined text comes between the two images in the argument list; both images share a type.
   */
  public FrameOutlineBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull OutlineTextView outlineText, @NonNull AppCompatImageView imageSecond) {
    this.rootView = rootView;
    this.image = image;
    this.outlineText = outlineText;
    this.imageSecond = imageSecond;
  }

  /**
   * Returns the FrameLayout root stored at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
