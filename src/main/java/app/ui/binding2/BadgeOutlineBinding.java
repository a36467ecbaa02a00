package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.badge_counter.BadgeView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with a badge view, three frames, five images, two Lottie animations,
 * two dividers, three outlined text views and four plain text views.
 */
public final class BadgeOutlineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LottieAnimationView animationOne;

  @NonNull
  public final LottieAnimationView animationTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final OutlineTextView outlineOne;

  @NonNull
  public final OutlineTextView outlineThree;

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
  public BadgeOutlineBinding(@NonNull FrameLayout rootView, @NonNull BadgeView badgeView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull OutlineTextView outlineOne, @NonNull FrameLayout frameOne,
      @NonNull AppCompatTextView textOne, @NonNull ImageButton imageButton,
      @NonNull ImageView imageThree, @NonNull OutlineTextView outlineTwo,
      @NonNull FrameLayout frameTwo, @NonNull OutlineTextView outlineThree,
      @NonNull View dividerOne, @NonNull LottieAnimationView animationOne,
      @NonNull LottieAnimationView animationTwo, @NonNull AppCompatTextView textTwo,
      @NonNull View dividerTwo, @NonNull AppCompatTextView textThree,
      @NonNull FrameLayout frameThree, @NonNull ImageView imageFour,
      @NonNull AppCompatTextView textFour, @NonNull ImageView imageFive) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.outlineOne = outlineOne;
    this.frameOne = frameOne;
    this.textOne = textOne;
    this.imageButton = imageButton;
    this.imageThree = imageThree;
    this.outlineTwo = outlineTwo;
    this.frameTwo = frameTwo;
    this.outlineThree = outlineThree;
    this.dividerOne = dividerOne;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
    this.textTwo = textTwo;
    this.dividerTwo = dividerTwo;
    this.textThree = textThree;
    this.frameThree = frameThree;
    this.imageFour = imageFour;
    this.textFour = textFour;
    this.imageFive = imageFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
