/*
 * Holds a FrameLayout root with a demo banner view, a custom TabLayout, a ViewPager2, an image and
 * an inner FrameLayout, each set once in the constructor; getRoot returns the outer root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.tabs.TabLayout;
import com.synorio.norbevex.ui.demo.views.PrizePageDemoBannerView;

public final class PrizeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PrizePageDemoBannerView banner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Root and frame are both FrameLayout, with root first and frame last, so swapping them compiles
   * but makes getRoot return the inner frame.
   */
  public PrizeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull PrizePageDemoBannerView banner, @NonNull TabLayout tabs, @NonNull ViewPager2 pager,
      @NonNull ImageView image, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.banner = banner;
    this.frame = frame;
    this.image = image;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
