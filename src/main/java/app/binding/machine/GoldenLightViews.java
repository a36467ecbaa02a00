package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the golden light layer behind a machine control skin: a frame layout whose children
 * pulse.
 */
public final class GoldenLightViews implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public GoldenLightViews(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root must be a FrameLayout, or the cast throws.
   */
  @NonNull
  public static GoldenLightViews bind(@NonNull View rootView) {
    return new GoldenLightViews((FrameLayout) rootView);
  }
}
