package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

/**
 * Holds the footer views. footerInfo is a nested VideoHolderBinding, not a view.
 */
public final class PlayerFooterBinding implements c2.a_2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoHolderBinding footerInfo;

  @NonNull
  public final LinearLayout footerHolder;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NorbevexActionButton actionButton;

  /**
   * rootView and frame are both FrameLayouts; swapping them compiles silently.
   */
  public PlayerFooterBinding(@NonNull FrameLayout rootView,
      @NonNull VideoHolderBinding footerInfo, @NonNull LinearLayout footerHolder,
      @NonNull FrameLayout frame, @NonNull NorbevexActionButton actionButton) {
    this.rootView = rootView;
    this.footerInfo = footerInfo;
    this.footerHolder = footerHolder;
    this.frame = frame;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
