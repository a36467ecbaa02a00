package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.FullScreenProgress;

/**
 * Wraps a FrameLayout root holding one FullScreenProgress child.
 */
public final class ProgressOverlayBinding implements c2.a_2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FullScreenProgress progressOverlay;

  public ProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenProgress progressOverlay) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
