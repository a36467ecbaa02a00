/*
 * Keeps a LinearLayout root with two images and a title text, all given to the constructor;
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearItemWithTwoImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatTextView title;

  /**
   * firstImage and secondImage share ImageView, so the compiler does not check their order.
   */
  public LinearItemWithTwoImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
