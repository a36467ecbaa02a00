/*
 * Holds a root constraint layout, a second constraint layout and one Lottie animation view, all
 * passed in ready-made. getRoot returns the outer layout, not the constraintLayout field, which is
 * a distinct view.
 */
package app.binding.machine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieOverlayBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final LottieAnimationView animationView;

  public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
