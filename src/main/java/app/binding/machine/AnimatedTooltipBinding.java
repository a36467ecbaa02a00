/*
 * Keeps fixed references to the views of an animated introduction overlay, handed in through one
 * constructor that copies each argument into its matching final field. Nothing here inflates or
 * looks up views, so the caller must supply every view already built and in parameter order.
 * getRoot hands back the outer constraint layout given as rootView, not the inner container field,
 * which is a separate reference.
 */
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
 * Holds the skins introduction over the machine: its container, background, title, makeover
 * button, the claim (close) button in its container, the intro, loop, sparkle and tap-to-continue
 * animations, and the tooltip.
 */
public final class AnimatedTooltipBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Typed only as a plain View, so callers that need a more specific class must cast it
   * themselves.
   */
  @NonNull public final View chatViewStub;

  @NonNull public final ConstraintLayout container;

  /**
   * Loop, sparkle, intro and tap-to-continue are four separate Lottie views, so each one has its
   * own playback state.
   */
  @NonNull public final LottieAnimationView loopAnimation;

  @NonNull public final ImageView skinsFtueBg;

  @NonNull public final ImageButton closeButton;

  @NonNull public final FrameLayout skinsFtueClaimButtonContainer;

  @NonNull public final LottieAnimationView sparkleAnimation;

  @NonNull public final LottieAnimationView introAnimation;

  @NonNull public final ImageView skinsFtueMakeoverButton;

  @NonNull public final LottieAnimationView tapToContinueAnimation;

  @NonNull public final ImageView skinsFtueTitle;

  @NonNull public final AnimatedContentTooltip tooltip;

  // The outline text view is passed in but not kept.
  public AnimatedTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull View chatViewStub,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView loopAnimation,
      @NonNull ImageView skinsFtueBg, @NonNull ImageButton closeButton,
      @NonNull FrameLayout skinsFtueClaimButtonContainer, @NonNull OutlineTextView outlineTextView,
      @NonNull LottieAnimationView sparkleAnimation, @NonNull LottieAnimationView introAnimation,
      @NonNull ImageView skinsFtueMakeoverButton, @NonNull LottieAnimationView tapToContinueAnimation,
      @NonNull ImageView skinsFtueTitle, @NonNull AnimatedContentTooltip tooltip) {
    // Positional callers must leave the outline text view slot between the claim container and the
    // sparkle animation in place, even though no field receives it.
    this.rootView = rootView;
    this.chatViewStub = chatViewStub;
    this.container = container;
    this.loopAnimation = loopAnimation;
    this.skinsFtueBg = skinsFtueBg;
    this.closeButton = closeButton;
    this.skinsFtueClaimButtonContainer = skinsFtueClaimButtonContainer;
    this.sparkleAnimation = sparkleAnimation;
    this.introAnimation = introAnimation;
    this.skinsFtueMakeoverButton = skinsFtueMakeoverButton;
    this.tapToContinueAnimation = tapToContinueAnimation;
    this.skinsFtueTitle = skinsFtueTitle;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outermost layout, not the container field, so hiding or detaching this affects
    // the whole overlay.
    return rootView;
  }
}
