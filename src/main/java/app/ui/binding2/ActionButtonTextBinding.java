/*
 * Holds final references to an action button, an icon and three text views under a
 * ConstraintLayout root. It has no inflate or bind, so a caller must look the views up and pass
 * them to the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonTextBinding implements ViewBinding {
  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The icon comes before the three text views in the argument list, unlike the field order.
   * captionText, subtitleText and titleText share one type, so swapped arguments compile without
   * error.
   */
  public ActionButtonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorbevexActionButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
