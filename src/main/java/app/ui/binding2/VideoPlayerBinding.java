/*
 * Connects the video_player layout to typed fields. inflate builds the tree and passes the root to
 * bind, which resolves thirteen required ids in declaration order and constructs the binding with
 * the root cast to ConstraintLayout, which getRoot then returns. The ExoPlayer PlayerView is one
 * of those children, held alongside the overlays, thumbnail, texts and touch area, so all come
 * from one lookup pass and the first absent id aborts the whole binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Six fields (topOverlay, bottomOverlay, leftBorder, rightBorder, progressBar, touchArea) are
   * typed as plain View, so any view class in the layout satisfies their lookups and code using
   * them gets only View methods.
   */
  @NonNull
  public final View topOverlay;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final OutlineTextView captionOutline;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final OutlineTextView durationOutline;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final View rightBorder;

  /**
   * progressBar is a plain View, not a ProgressBar, so progress methods need a cast to whatever
   * class the layout actually uses.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View touchArea;

  /**
   * Public, so a binding can also be built without bind; same-typed parameters (the six Views, two
   * ImageViews, two OutlineTextViews) are told apart only by position.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View topOverlay,
      @NonNull AppCompatTextView titleText, @NonNull View bottomOverlay,
      @NonNull ImageView thumbnail, @NonNull OutlineTextView captionOutline,
      @NonNull ImageView playIcon, @NonNull OutlineTextView durationOutline,
      @NonNull FrameLayout playerContainer, @NonNull View leftBorder, @NonNull View rightBorder,
      @NonNull View progressBar, @NonNull PlayerView playerView, @NonNull View touchArea) {
    this.rootView = rootView;
    this.topOverlay = topOverlay;
    this.titleText = titleText;
    this.bottomOverlay = bottomOverlay;
    this.thumbnail = thumbnail;
    this.captionOutline = captionOutline;
    this.playIcon = playIcon;
    this.durationOutline = durationOutline;
    this.playerContainer = playerContainer;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // addView runs only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before searching, and a null result breaks out with that id,
        // skipping the later steps. Example: with thumbnail and playIcon both absent, thumbnail is
        // checked first, so the exception names thumbnail and playIcon is never looked up.
        missingId: {
            id = R.id.topOverlay;
            View topOverlay = ViewBindings.findChildViewById(rootView, id);
            if (topOverlay == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bottomOverlay;
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.captionOutline;
            OutlineTextView captionOutline = ViewBindings.findChildViewById(rootView, id);
            if (captionOutline == null) {
                break missingId;
            }

            id = R.id.playIcon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.durationOutline;
            OutlineTextView durationOutline = ViewBindings.findChildViewById(rootView, id);
            if (durationOutline == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.leftBorder;
            View leftBorder = ViewBindings.findChildViewById(rootView, id);
            if (leftBorder == null) {
                break missingId;
            }

            id = R.id.rightBorder;
            View rightBorder = ViewBindings.findChildViewById(rootView, id);
            if (rightBorder == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.playerView;
            // The result is cast to PlayerView at assignment, so a view of another class with this
            // id throws ClassCastException rather than the missing-view exception.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.touchArea;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new VideoPlayerBinding((ConstraintLayout) rootView, topOverlay, titleText, bottomOverlay, thumbnail, captionOutline, playIcon, durationOutline, playerContainer, leftBorder, rightBorder, progressBar, playerView, touchArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
