package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike most bindings here, the root is a FrameLayout. It also has a child frame layout, a Lottie
 * animation and an image view.
 */
public final class AnimationBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final LottieAnimationView animation;

  @NonNull public final ImageView imageView;

  public AnimationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView animation, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.animation = animation;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
