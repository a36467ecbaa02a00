/*
 * View binding for the square_images layout, whose root is itself the single SquareImageView. Both
 * inflate overloads inflate unattached and pass the root to bind, which uses that one view for
 * both fields.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.SquareImageView;

public final class SquareImagesBinding implements ViewBinding {
  @NonNull
  public final SquareImageView rootView;

  /**
   * Same instance as rootView, since bind passes one view for both.
   */
  @NonNull
  public final SquareImageView secondImage;

  public SquareImagesBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView secondImage) {
    this.rootView = rootView;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static SquareImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.square_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the given view is not a SquareImageView.
     */
    @NonNull
    public static SquareImagesBinding bind(@NonNull View rootView) {
        // The layout is the one image: the root carries the secondImage id.
        SquareImageView secondImage = (SquareImageView) rootView;
        return new SquareImagesBinding(secondImage, secondImage);
    }
}
