/*
 * Holds direct references to the views of one action-button layout so callers can reach them
 * without repeated lookups, and getRoot returns the outer FrameLayout passed as rootView.
 * Instances are built only through the constructor, so the caller must pass views taken from the
 * same inflated tree. All fields are final and set once, so the binding never changes which views
 * it points at.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

public final class ActionButtonBinding4 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NorbevexActionButtonBackground actionBackground;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final FullScreenProgress fullScreenProgress;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView textFooter;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout viewFooter;

  /**
   * Parameter order differs from field order: subtitleText comes before linearLayout4 and icon,
   * and viewFooter comes before titleText. Match arguments by name, not by field position, because
   * the four AppCompatTextView slots accept each other without a compile error.
   */
  public ActionButtonBinding4(@NonNull FrameLayout rootView,
      @NonNull NorbevexActionButtonBackground actionBackground, @NonNull FrameLayout actionButton,
      @NonNull AppCompatTextView bodyText, @NonNull FullScreenProgress fullScreenProgress,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout linearLayout4,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textFooter,
      @NonNull FrameLayout viewFooter, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.fullScreenProgress = fullScreenProgress;
    this.icon = icon;
    this.linearLayout4 = linearLayout4;
    this.subtitleText = subtitleText;
    this.textFooter = textFooter;
    this.titleText = titleText;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
