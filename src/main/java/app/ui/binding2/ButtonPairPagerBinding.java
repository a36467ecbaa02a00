/*
 * Binds a FrameLayout-rooted view holding two pressable buttons and a ViewPager2. Only bind is
 * provided, so the caller inflates the layout elsewhere and passes its root in. bind looks up
 * leftButton, rightButton and pager in that order, then casts the root and builds the binding, and
 * getRoot hands back that same root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonPressableView leftButton;

  @NonNull
  public final ButtonPressableView rightButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Both buttons share one type, so swapping the leftButton and rightButton arguments still
   * compiles.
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

    @NonNull
    public static ButtonPairPagerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that view's id and skips the later lookups.
        // Example: if both buttons are missing, leftButton is checked first, so R.id.leftButton is
        // the name in the message.
        missingId: {
            id = R.id.leftButton;
            ButtonPressableView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            ButtonPressableView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new ButtonPairPagerBinding((FrameLayout) rootView, leftButton, rightButton, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
