package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.SquareImageView;

/**
 * View binding whose root view is itself a SquareImageView, held beside a second SquareImageView.
 */
public final class SquareImagesBinding implements c2.a_2 {
  @NonNull
  public final SquareImageView rootView;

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

}
