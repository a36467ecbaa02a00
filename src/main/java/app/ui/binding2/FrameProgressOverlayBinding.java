/*
 * Holds typed references to a FrameLayout with a text, an image, a ButtonPressableView, a close
 * button, an inner ConstraintLayout, an OutlineTextView, a FullScreenProgress and an
 * OfferPopupTimerView. It only stores what the constructor is given. Finding the views is left to
 * the caller, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.OfferPopupTimerView;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ButtonPressableView buttonPressable;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * A ConstraintLayout child, distinct from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OutlineTextView outlineText;

  @NonNull
  public final FullScreenProgress progress;

  @NonNull
  public final OfferPopupTimerView timer;

  public FrameProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView text, @NonNull ImageView image,
      @NonNull ButtonPressableView buttonPressable, @NonNull AppCompatImageButton closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull OutlineTextView outlineText,
      @NonNull FullScreenProgress progress, @NonNull OfferPopupTimerView timer) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.buttonPressable = buttonPressable;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.outlineText = outlineText;
    this.progress = progress;
    this.timer = timer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
