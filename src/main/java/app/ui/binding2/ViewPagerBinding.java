/*
 * Binds the view_pager layout: inflate builds the tree, and bind finds a close button and a
 * ViewPager2 below the ConstraintLayout root, then builds the binding; getRoot returns that root.
 * A missing id stops the binding with a NullPointerException that names the id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Filled from the id pager, not from an id matching this field's name, so layout changes must
   * keep the pager id.
   */
  @NonNull
  public final ViewPager2 welcomeSlidesViewPager;

  public ViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ViewPager2 welcomeSlidesViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.welcomeSlidesViewPager = welcomeSlidesViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the layout root itself reaches bind; addView then attaches
        // it only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // If this view is missing, the exception message names pager, not
            // welcomeSlidesViewPager.
            id = R.id.pager;
            ViewPager2 welcomeSlidesViewPager = ViewBindings.findChildViewById(rootView, id);
            if (welcomeSlidesViewPager == null) {
                break missingId;
            }

            return new ViewPagerBinding((ConstraintLayout) rootView, closeButton, welcomeSlidesViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
