package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds a banner strip's views. Its four ImageViews and two OutlineTextViews share types, so
 * argument order matters.
 */
public final class BannerStripBinding implements c2.a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView pressButton;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final OutlineTextView topText;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final OutlineTextView bottomText;

  /**
   * A swap among same-typed parameters compiles silently and shows up only at run time.
   */
  public BannerStripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView pressButton, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull OutlineTextView topText, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull OutlineTextView bottomText) {
    this.rootView = rootView;
    this.pressButton = pressButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.topText = topText;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
