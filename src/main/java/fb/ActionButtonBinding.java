/*
 * Holds typed references to the views of one action-button layout, with the ConstraintLayout as
 * the root that getRoot returns.
 */
package fb;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final NorbevexActionButtonBackground backgroundView;

  @NonNull public final AppCompatImageView iconView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final FrameLayout container;

  @NonNull public final AppCompatImageView badgeIcon;

  /**
   * Parameters come in a different order from the field declarations: titleText is third here but
   * fourth among the fields, and iconView comes after container. Positional callers must follow
   * this signature. Values are stored as passed, without null checks.
   */
  public ActionButtonBinding(
      @NonNull ConstraintLayout root,
      @NonNull NorbevexActionButtonBackground backgroundView,
      @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout container,
      @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView badgeIcon) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.container = container;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
