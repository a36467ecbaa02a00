/*
 * Bundles a carousel layout's views: a root constraint layout with an image, a frame, a recycler
 * list and a counter text, all set once by the constructor and never changed.
 */
package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CarouselBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final FrameLayout frameLayout;

  /**
   * Only the list view itself is stored; its adapter and layout manager are left to whoever uses
   * this binding.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView counterText;

  public CarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView counterText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
