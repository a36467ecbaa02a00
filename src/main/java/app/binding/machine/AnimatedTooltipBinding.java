package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip;

/**
 * Holds an animated tooltip: four Lottie animations, a badge, a button, a content container and
 * the tooltip view.
 */
public final class AnimatedTooltipBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View view;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageButton imageButton;

  @NonNull public final FrameLayout container;

  @NonNull public final LottieAnimationView animationView2;

  @NonNull public final LottieAnimationView animationView3;

  @NonNull public final ImageView badge;

  @NonNull public final LottieAnimationView animationView4;

  @NonNull public final ImageView imageView2;

  @NonNull public final AnimatedContentTooltip animatedContentTooltip;

  // The outline text view is passed in but not kept.
  public AnimatedTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
      @NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imageView, @NonNull ImageButton imageButton,
      @NonNull FrameLayout container, @NonNull OutlineTextView outlineTextView,
      @NonNull LottieAnimationView animationView2, @NonNull LottieAnimationView animationView3,
      @NonNull ImageView badge, @NonNull LottieAnimationView animationView4,
      @NonNull ImageView imageView2, @NonNull AnimatedContentTooltip animatedContentTooltip) {
    this.rootView = rootView;
    this.view = view;
    this.constraintLayout = constraintLayout;
    this.animationView = animationView;
    this.imageView = imageView;
    this.imageButton = imageButton;
    this.container = container;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.badge = badge;
    this.animationView4 = animationView4;
    this.imageView2 = imageView2;
    this.animatedContentTooltip = animatedContentTooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
