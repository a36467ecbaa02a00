/*
 * Binds a ConstraintLayout screen built around a ViewPager2 and a TabLayout, with left and right
 * arrow images, a back button, a ButtonPressableView, and title and subtitle texts. Callers pass
 * an inflated root to bind. bind looks up the eight children by id in a fixed order and hands them
 * to the constructor, or throws naming the first id not found. After that the fields are fixed,
 * and getRoot returns the root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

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

  /**
   * Only the ViewPager2 reference is held; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView subscriptionInfoRightArrow;

  /**
   * Held alongside viewPager but not linked to it; any syncing of tabs and pages is not done in
   * this class.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewPagerTabsBinding bind(@NonNull View rootView) {
        int id;
        // Each break goes to the throw after this block, so the return inside runs only when all
        // eight views exist.
        missingId: {
            id = R.id.backButton;
            // findChildViewById returns null if no view below rootView has this id; a view of
            // another class throws ClassCastException on assignment.
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            // Lookup order decides which id is reported: titleText is checked before subtitleText,
            // so if both are absent the message names titleText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subscriptionInfoLeftArrow;
            ImageView subscriptionInfoLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionInfoLeftArrow == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // A found view that is not a ViewPager2 fails the assignment with ClassCastException
            // instead of breaking to the message below.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.subscriptionInfoRightArrow;
            ImageView subscriptionInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionInfoRightArrow == null) {
                break missingId;
            }

            id = R.id.subscriptionInfoTabs;
            TabLayout subscriptionInfoTabs = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionInfoTabs == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root given to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ViewPagerTabsBinding((ConstraintLayout) rootView, backButton, actionButton, titleText, subscriptionInfoLeftArrow, viewPager, subscriptionInfoRightArrow, subscriptionInfoTabs, subtitleText);
        }
        // id still holds the failed lookup; e.g. if only subscriptionInfoTabs is absent, seven
        // lookups pass and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller gets a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
