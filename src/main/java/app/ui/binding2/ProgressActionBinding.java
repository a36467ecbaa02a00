/*
 * Binds a FrameLayout-rooted view tree containing a button background, a FullScreenProgress, an
 * overlay frame, an info LinearLayout, a badge image and seven text views. bind is the only entry
 * point: it takes an already inflated tree, searches its children for each of the twelve ids in
 * turn and, once all are found, passes them to the constructor in a different order. If any id is
 * missing, no binding is created and a NullPointerException names the first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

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

  /**
   * overlayFrame is a FrameLayout nested under the root FrameLayout; it is not what getRoot()
   * returns.
   */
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
   * Seven parameters are AppCompatTextView, and overlayFrame shares the FrameLayout type with
   * rootView. The compiler cannot catch a swap among them, so the call in bind must match this
   * order exactly.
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

    @NonNull
    public static ProgressActionBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this block on null. The code after the block then reports id,
        // which at that point holds the id of the first view not found.
        missingId: {
            // Lookup order is buttonBackground, badgeImage, then the remaining ids in alphabetical
            // order. For example, with labelText and titleText both missing, the exception names
            // labelText.
            id = R.id.buttonBackground;
            // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view
            // fails at this first lookup.
            NorbevexActionButtonBackground buttonBackground = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackground == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.progressView;
            FullScreenProgress progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The arguments follow the constructor: buttonBackground and overlayFrame first,
            // badgeImage near the end. rootView is cast to FrameLayout, which throws
            // ClassCastException for any other root type.
            return new ProgressActionBinding((FrameLayout) rootView, buttonBackground, overlayFrame, captionText, detailText, footerText, hintText, progressView, infoLayout, labelText, badgeImage, subtitleText, titleText);
        }
        // The resource name is looked up only on failure, so a successful bind does no string
        // work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
