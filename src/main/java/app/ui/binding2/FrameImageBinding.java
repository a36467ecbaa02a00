/*
 * Holds a FrameLayout root and the single AppCompatImageView inside it; with no bind or inflate,
 * the caller passes both views to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout rootView;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
