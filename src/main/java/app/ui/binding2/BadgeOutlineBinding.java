/*
 * Groups the views of a FrameLayout-rooted widget: a badge, an info button, three frame
 * containers, five images, two LottieAnimationView instances, three outline and four plain text
 * views, and two dividers. Every reference is final and non-null by contract. There is no bind or
 * inflate, so the caller does the lookups and passes twenty-two views to the constructor. getRoot
 * returns the outer frame, which is a different object from keyWidgetExpandedStateRoot even though
 * both are FrameLayout.
 */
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

public final class BadgeOutlineBinding implements ViewBinding {
  /**
   * keyWidgetExpandedStateRoot is a nested container, not the object getRoot() returns.
   */
  @NonNull
  public final FrameLayout keyWidgetExpandedStateRoot;

  @NonNull
  public final FrameLayout keyWidgetWatchAdCtaButton;

  @NonNull
  public final FrameLayout keyWidgetRechargeCtaButton;

  @NonNull
  public final ImageButton keyWidgetInfo;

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

  /**
   * The two animation fields are references only; nothing here starts or configures an animation.
   */
  @NonNull
  public final LottieAnimationView keyWidgetSparklesAnimation;

  @NonNull
  public final LottieAnimationView keyWidgetSplashAnimation;

  @NonNull
  public final View keyWidgetRechargeDivider;

  @NonNull
  public final View keyWidgetTimerDivider;

  @NonNull
  public final OutlineTextView keyWidgetCurrentAmount;

  @NonNull
  public final OutlineTextView keyWidgetRechargeCtaButtonText;

  @NonNull
  public final OutlineTextView keyWidgetRechargeAmount;

  @NonNull
  public final AppCompatTextView keyWidgetWatchAdCtaText;

  @NonNull
  public final AppCompatTextView keyWidgetFullTitle;

  @NonNull
  public final AppCompatTextView keyWidgetTimerTitle;

  @NonNull
  public final AppCompatTextView keyWidgetTimer;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Parameters after rootView follow the alphabetical order of the names after the keyWidget
   * prefix, while the fields are grouped by type. Many parameters share a type (five ImageView,
   * four AppCompatTextView, three FrameLayout, three OutlineTextView), so a misplaced argument
   * still compiles.
   */
  public BadgeOutlineBinding(@NonNull FrameLayout rootView, @NonNull BadgeView keyWidgetBadge,
      @NonNull ImageView keyWidgetCtaButtonCoinImage, @NonNull ImageView keyWidgetCtaButtonImage,
      @NonNull OutlineTextView keyWidgetCurrentAmount, @NonNull FrameLayout keyWidgetExpandedStateRoot,
      @NonNull AppCompatTextView keyWidgetFullTitle, @NonNull ImageButton keyWidgetInfo,
      @NonNull ImageView keyWidgetKeyImage, @NonNull OutlineTextView keyWidgetRechargeAmount,
      @NonNull FrameLayout keyWidgetRechargeCtaButton, @NonNull OutlineTextView keyWidgetRechargeCtaButtonText,
      @NonNull View keyWidgetRechargeDivider, @NonNull LottieAnimationView keyWidgetSparklesAnimation,
      @NonNull LottieAnimationView keyWidgetSplashAnimation, @NonNull AppCompatTextView keyWidgetTimer,
      @NonNull View keyWidgetTimerDivider, @NonNull AppCompatTextView keyWidgetTimerTitle,
      @NonNull FrameLayout keyWidgetWatchAdCtaButton, @NonNull ImageView keyWidgetWatchAdCtaButtonImage,
      @NonNull AppCompatTextView keyWidgetWatchAdCtaText, @NonNull ImageView keyWidgetWatchAdPlayIcon) {
    this.rootView = rootView;
    this.keyWidgetBadge = keyWidgetBadge;
    this.keyWidgetCtaButtonCoinImage = keyWidgetCtaButtonCoinImage;
    this.keyWidgetCtaButtonImage = keyWidgetCtaButtonImage;
    this.keyWidgetCurrentAmount = keyWidgetCurrentAmount;
    this.keyWidgetExpandedStateRoot = keyWidgetExpandedStateRoot;
    this.keyWidgetFullTitle = keyWidgetFullTitle;
    this.keyWidgetInfo = keyWidgetInfo;
    this.keyWidgetKeyImage = keyWidgetKeyImage;
    this.keyWidgetRechargeAmount = keyWidgetRechargeAmount;
    this.keyWidgetRechargeCtaButton = keyWidgetRechargeCtaButton;
    this.keyWidgetRechargeCtaButtonText = keyWidgetRechargeCtaButtonText;
    this.keyWidgetRechargeDivider = keyWidgetRechargeDivider;
    this.keyWidgetSparklesAnimation = keyWidgetSparklesAnimation;
    this.keyWidgetSplashAnimation = keyWidgetSplashAnimation;
    this.keyWidgetTimer = keyWidgetTimer;
    this.keyWidgetTimerDivider = keyWidgetTimerDivider;
    this.keyWidgetTimerTitle = keyWidgetTimerTitle;
    this.keyWidgetWatchAdCtaButton = keyWidgetWatchAdCtaButton;
    this.keyWidgetWatchAdCtaButtonImage = keyWidgetWatchAdCtaButtonImage;
    this.keyWidgetWatchAdCtaText = keyWidgetWatchAdCtaText;
    this.keyWidgetWatchAdPlayIcon = keyWidgetWatchAdPlayIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
