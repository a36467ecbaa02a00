package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

/**
 * The root and the two inner frames are all FrameLayouts. getRoot returns only rootView, never
 * contentFrame or overlayFrame.
 */
public final class FrameRecyclerBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RecyclerView list;

  /**
   * The first three parameters share the FrameLayout type, so their order is not checked at
   * compile time.
   */
  public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout overlayFrame, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
