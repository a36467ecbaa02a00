/*
 * Holds direct references to the views of a two-sided action button layout, so callers reach each
 * child without repeated lookups. The constructor stores the nine references it is given and looks
 * nothing up, so whoever builds it must supply views already found under the same root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

/**
 * Meets the ViewBinding contract: getRoot hands back the FrameLayout passed as rootView, and every
 * field is final, so the set of views is fixed for the binding's lifetime.
 */
public final class ActionButtonPairBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Each side pairs a NorbevexActionButtonBackground with its text, but only the right side
   * carries a second label, rightSubLabel.
   */
  @NonNull
  public final NorbevexActionButtonBackground leftBackground;

  @NonNull
  public final AppCompatTextView leftLabel;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final NorbevexActionButtonBackground rightBackground;

  @NonNull
  public final AppCompatTextView rightLabel;

  @NonNull
  public final AppCompatTextView rightSubLabel;

  public ActionButtonPairBinding(@NonNull FrameLayout rootView,
      @NonNull NorbevexActionButtonBackground leftBackground, @NonNull AppCompatTextView leftLabel,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView topText,
      @NonNull AppCompatTextView bottomText,
      @NonNull NorbevexActionButtonBackground rightBackground,
      @NonNull AppCompatTextView rightLabel, @NonNull AppCompatTextView rightSubLabel) {
    this.rootView = rootView;
    this.leftBackground = leftBackground;
    this.leftLabel = leftLabel;
    this.closeButton = closeButton;
    this.topText = topText;
    this.bottomText = bottomText;
    this.rightBackground = rightBackground;
    this.rightLabel = rightLabel;
    this.rightSubLabel = rightSubLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
