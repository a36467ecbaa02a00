/*
 * Holds a ConstraintLayout root with back and action buttons, a title, background and logo images,
 * a ViewPager2 and a TabLayout, all set once in the constructor; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  /**
   * This is the Material Components TabLayout, not the custom TabLayout held by
   * PrizeBannerBinding, so tab code must use the Material API.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Arguments follow a different order from the fields. backgroundImage and logoImage are both
   * ImageView and are separated by the pager, so their positions need care.
   */
  public ViewPagerTabsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ButtonPressableView actionButton,
      @NonNull TextView titleText, @NonNull ImageView backgroundImage, @NonNull ViewPager2 pager,
      @NonNull ImageView logoImage, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.pager = pager;
    this.titleText = titleText;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
