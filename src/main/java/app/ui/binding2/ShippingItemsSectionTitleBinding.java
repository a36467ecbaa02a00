/*
 * Wraps a layout whose root is itself a TextView, so the binding has no children to look up.
 * inflate reads R.layout.holder_shipping_items_section_title with attachToRoot false and wraps the
 * result. bind wraps a view the caller already has.
 */
package app.ui.binding2;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synorio.norbevex.R;

import androidx.viewbinding.ViewBinding;

public final class ShippingItemsSectionTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ShippingItemsSectionTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is never attached to parent here; parent only shapes its LayoutParams, so the caller
   * must add the view itself.
   */
  @NonNull
  public static ShippingItemsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.holder_shipping_items_section_title, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    return new ShippingItemsSectionTitleBinding((TextView) root);
  }

    @NonNull
    public static ShippingItemsSectionTitleBinding bind(@NonNull View rootView) {
        // Turns a null argument into a NullPointerException with the message rootView before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShippingItemsSectionTitleBinding((TextView) rootView);
    }
}
