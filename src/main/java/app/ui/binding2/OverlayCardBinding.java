/*
 * Holds references to a card built from a root ConstraintLayout. The card contains icons, a frame
 * carrying outlined overlay text, a label and an inner ConstraintLayout. The constructor records
 * the eight views exactly as passed, and getRoot returns the outer layout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OverlayCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final OutlineTextView overlayText;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * innerLayout is a second ConstraintLayout, distinct from rootView. Only rootView is returned by
   * getRoot, so code that attaches the card to a parent must use that one.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  public OverlayCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull FrameLayout frame, @NonNull OutlineTextView overlayText,
      @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
      @NonNull AppCompatTextView label, @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.frame = frame;
    this.overlayText = overlayText;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.label = label;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
