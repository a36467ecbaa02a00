package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binds a panel with a progress bar, two pressable buttons and a close button.
 */
public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ButtonPressableView firstButton;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View videoImgAlpha;

  @NonNull
  public final ProgressBar videoImgProgressBar;

  @NonNull
  public final ButtonPressableView secondButton;

  /**
   * firstButton and secondButton share a type, as do divider and overlay, so their positions in
   * the call decide which field each view ends up in.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ButtonPressableView firstButton, @NonNull ButtonPressableView secondButton,
      @NonNull AppCompatImageButton closeButton, @NonNull ImageView videoImg,
      @NonNull View videoImgAlpha, @NonNull ProgressBar videoImgProgressBar,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.firstButton = firstButton;
    this.videoImg = videoImg;
    this.label = label;
    this.videoImgAlpha = videoImgAlpha;
    this.videoImgProgressBar = videoImgProgressBar;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
