package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout screen with back and action buttons, title and subtitle texts,
 * two images, a ViewPager2 and a TabLayout. The pager and tabs are exposed as separate fields.
 */
public final class ViewPagerTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView subscriptionInfoLeftArrow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView subscriptionInfoRightArrow;

  @NonNull
  public final TabLayout subscriptionInfoTabs;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are both TextView, and subscriptionInfoLeftArrow and subscriptionInfoRightArrow are both ImageView, so
   * swapping either pair of arguments compiles but binds the wrong view.
   */
  public ViewPagerTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ButtonPressableView actionButton,
      @NonNull TextView titleText, @NonNull ImageView subscriptionInfoLeftArrow, @NonNull ViewPager2 viewPager,
      @NonNull ImageView subscriptionInfoRightArrow, @NonNull TabLayout subscriptionInfoTabs, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subscriptionInfoLeftArrow = subscriptionInfoLeftArrow;
    this.viewPager = viewPager;
    this.subscriptionInfoRightArrow = subscriptionInfoRightArrow;
    this.subscriptionInfoTabs = subscriptionInfoTabs;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the ConstraintLayout root stored at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
