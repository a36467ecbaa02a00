package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.toolbar.BadgeView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with a badge view, three frames, five images, two Lottie animations,
 * two dividers, three outlined text views and four plain text views.
 */
public final class BadgeOutlineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout keyWidgetExpandedStateRoot;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final BadgeView keyWidgetBadge;

  @NonNull
  public final ImageView keyWidgetWatchAdPlayIcon;

  @NonNull
  public final ImageView keyWidgetWatchAdCtaButtonImage;

  @NonNull
  public final ImageView keyWidgetCtaButtonCoinImage;

  @NonNull
  public final ImageView keyWidgetKeyImage;

  @NonNull
  public final ImageView keyWidgetCtaButtonImage;

  @NonNull
  public final LottieAnimationView keyWidgetSparklesAnimation;

  @NonNull
  public final LottieAnimationView keyWidgetSplashAnimation;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final OutlineTextView outlineOne;

  @NonNull
  public final OutlineTextView keyWidgetRechargeCtaButtonText;

  @NonNull
  public final OutlineTextView outlineTwo;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Twenty-two arguments where many share a type (FrameLayout, ImageView, OutlineTextView,
   * AppCompatTextView, View); only position decides which field each lands in, so any reordering
   * must match every caller exactly. rootView and the three inner frames are all FrameLayout.
   */
  public BadgeOutlineBinding(@NonNull FrameLayout rootView, @NonNull BadgeView keyWidgetBadge,
      @NonNull ImageView keyWidgetCtaButtonCoinImage, @NonNull ImageView keyWidgetCtaButtonImage,
      @NonNull OutlineTextView outlineOne, @NonNull FrameLayout keyWidgetExpandedStateRoot,
      @NonNull AppCompatTextView textOne, @NonNull ImageButton imageButton,
      @NonNull ImageView keyWidgetKeyImage, @NonNull OutlineTextView outlineTwo,
      @NonNull FrameLayout frameTwo, @NonNull OutlineTextView keyWidgetRechargeCtaButtonText,
      @NonNull View dividerOne, @NonNull LottieAnimationView keyWidgetSparklesAnimation,
      @NonNull LottieAnimationView keyWidgetSplashAnimation, @NonNull AppCompatTextView textTwo,
      @NonNull View dividerTwo, @NonNull AppCompatTextView textThree,
      @NonNull FrameLayout frameThree, @NonNull ImageView keyWidgetWatchAdCtaButtonImage,
      @NonNull AppCompatTextView textFour, @NonNull ImageView keyWidgetWatchAdPlayIcon) {
    this.rootView = rootView;
    this.keyWidgetBadge = keyWidgetBadge;
    this.keyWidgetCtaButtonCoinImage = keyWidgetCtaButtonCoinImage;
    this.keyWidgetCtaButtonImage = keyWidgetCtaButtonImage;
    this.outlineOne = outlineOne;
    this.keyWidgetExpandedStateRoot = keyWidgetExpandedStateRoot;
    this.textOne = textOne;
    this.imageButton = imageButton;
    this.keyWidgetKeyImage = keyWidgetKeyImage;
    this.outlineTwo = outlineTwo;
    this.frameTwo = frameTwo;
    this.keyWidgetRechargeCtaButtonText = keyWidgetRechargeCtaButtonText;
    this.dividerOne = dividerOne;
    this.keyWidgetSparklesAnimation = keyWidgetSparklesAnimation;
    this.keyWidgetSplashAnimation = keyWidgetSplashAnimation;
    this.textTwo = textTwo;
    this.dividerTwo = dividerTwo;
    this.textThree = textThree;
    this.frameThree = frameThree;
    this.keyWidgetWatchAdCtaButtonImage = keyWidgetWatchAdCtaButtonImage;
    this.textFour = textFour;
    this.keyWidgetWatchAdPlayIcon = keyWidgetWatchAdPlayIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
