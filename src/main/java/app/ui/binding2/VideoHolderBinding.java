/*
 * Binds a video holder. bind finds a divider, a frame, an ExoPlayer PlayerView, a thumbnail image
 * and a title under a ConstraintLayout root and wraps them. Instances come from bind on an
 * existing view. PlayerFooterBinding calls it on its footerInfo view, so a failure here surfaces
 * while the footer is being bound.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoHolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * dividerView is kept as a plain View, so any view type under R.id.dividerView passes its
   * lookup, and only absence can make that step fail.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  public VideoHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull FrameLayout frame, @NonNull PlayerView playerView, @NonNull ImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frame = frame;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static VideoHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.playerView;
            // Typed lookups such as this one throw ClassCastException when the id holds a view of
            // another type, before the null check is reached.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. When bind is called from PlayerFooterBinding,
            // this is the footerInfo view.
            return new VideoHolderBinding((ConstraintLayout) rootView, dividerView, frame, playerView, thumbnail, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
