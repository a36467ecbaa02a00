/*
 * Holds the views of a LinearLayout row for code that fills the row in. The caller finds each view
 * and passes all seven to the constructor, and getRoot returns the row. No lookup or inflation
 * happens in this class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout row whose children are a label, a divider, an holderShippingFreebiePrizeImage inside a holderShippingFreebiePrizeExchangeButton, a
 * value text and an holderShippingFreebiePrizeRemoveButton. Every view is required non-null at construction.
 */
public final class LinearItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView holderShippingFreebiePrizeDate;

  /**
   * Typed as plain View, so only View operations apply without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as FrameLayout, not a button class, so click handling goes through
   * View.setOnClickListener.
   */
  @NonNull
  public final FrameLayout holderShippingFreebiePrizeExchangeButton;

  @NonNull
  public final ImageView holderShippingFreebiePrizeImage;

  @NonNull
  public final AppCompatTextView holderShippingFreebiePrizeName;

  @NonNull
  public final ImageView holderShippingFreebiePrizeRemoveButton;

  /**
   * The date and name parameters are both AppCompatTextView, and the image and remove-button
   * parameters are both ImageView, so either pair can be swapped without a compile error. No
   * argument is checked for null.
   */
  public LinearItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView holderShippingFreebiePrizeDate, @NonNull View divider, @NonNull FrameLayout holderShippingFreebiePrizeExchangeButton,
      @NonNull ImageView holderShippingFreebiePrizeImage, @NonNull AppCompatTextView holderShippingFreebiePrizeName, @NonNull ImageView holderShippingFreebiePrizeRemoveButton) {
    this.rootView = rootView;
    this.holderShippingFreebiePrizeDate = holderShippingFreebiePrizeDate;
    this.divider = divider;
    this.holderShippingFreebiePrizeExchangeButton = holderShippingFreebiePrizeExchangeButton;
    this.holderShippingFreebiePrizeImage = holderShippingFreebiePrizeImage;
    this.holderShippingFreebiePrizeName = holderShippingFreebiePrizeName;
    this.holderShippingFreebiePrizeRemoveButton = holderShippingFreebiePrizeRemoveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
