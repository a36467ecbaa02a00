/*
 * Holds a LinearLayout root, a nested LinearLayout and an image. No lookup code exists, so the
 * caller passes all three views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoLinearImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rootView;

  /**
   * iconImage comes before rootView here, and rootView and contentLayout share a type, so swapping
   * those two still compiles.
   */
  public TwoLinearImageBinding(@NonNull ImageView iconImage, @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
