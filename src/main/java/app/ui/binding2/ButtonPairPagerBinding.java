package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import c2.a_2;

/**
 * Two buttons and a pager under a frame root. The binding does not link the buttons to paging.
 */
public final class ButtonPairPagerBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonPressableView leftButton;

  @NonNull
  public final ButtonPressableView rightButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * leftButton and rightButton share a type, so swapping them compiles and reverses the sides
   * without error.
   */
  public ButtonPairPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPressableView leftButton, @NonNull ButtonPressableView rightButton,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
