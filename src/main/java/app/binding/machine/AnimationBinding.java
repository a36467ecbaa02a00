package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike most bindings here, the root is a FrameLayout. It also has a child frame layout, a Lottie
 * idle view and an image view.
 */
public final class AnimationBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final LottieAnimationView idleView;

  @NonNull public final ImageView image;

  public AnimationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView idleView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.idleView = idleView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
