package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout row whose children are a label, a divider, an icon inside a frame, a
 * value text and an arrow. Every view is required non-null at construction.
 */
public final class LinearItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ImageView arrow;

  public LinearItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull View divider, @NonNull FrameLayout frame,
      @NonNull ImageView icon, @NonNull AppCompatTextView valueText, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.divider = divider;
    this.frame = frame;
    this.icon = icon;
    this.valueText = valueText;
    this.arrow = arrow;
  }

  /**
   * The root returned here is the same LinearLayout stored at construction, never a child view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
