package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout with an image button, an edit text, an inner FrameLayout and two text
 * views.
 */
public final class FrameEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * The root and frame are both FrameLayout, and textOne and textTwo share a type, so those pairs
   * can be swapped without a compile error.
   */
  public FrameEditBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
      @NonNull AppCompatEditText editText, @NonNull FrameLayout frame,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.frame = frame;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  /**
   * Returns the outer FrameLayout, not the inner frame.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
