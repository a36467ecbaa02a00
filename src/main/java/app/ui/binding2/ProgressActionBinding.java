package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding a button background, a progress view, an info layout and
 * several text views.
 */
public final class ProgressActionBinding implements ViewBinding {
  @NonNull
  public final NorbevexActionButtonBackground buttonBackground;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FullScreenProgress progressView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Seven of the thirteen parameters share the AppCompatTextView type, so the compiler cannot
   * catch a misordered call; the order here is overlayFrame, caption, detail, footer, hint, then
   * label, subtitle, title.
   */
  public ProgressActionBinding(@NonNull FrameLayout rootView,
      @NonNull NorbevexActionButtonBackground buttonBackground,
      @NonNull FrameLayout overlayFrame, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView hintText, @NonNull FullScreenProgress progressView,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.overlayFrame = overlayFrame;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.progressView = progressView;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
