package app.binding.machine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds two outline text views plus a view and two image views. All five children and the root are
 * kept.
 */
public final class OutlinedTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final OutlineTextView outlineTextView;

  @NonNull public final View view;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView imageView2;

  @NonNull public final OutlineTextView outlineTextView2;

  /**
   * outlineTextView and outlineTextView2 share a type, as do imageView and imageView2, so the
   * compiler cannot catch them being passed in the wrong order.
   */
  public OutlinedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineTextView outlineTextView, @NonNull View view, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull OutlineTextView outlineTextView2) {
    this.rootView = rootView;
    this.outlineTextView = outlineTextView;
    this.view = view;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.outlineTextView2 = outlineTextView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
