/*
 * Inflates a video screen layout and binds thirteen child views into final fields, among them a
 * PlayerView, two progress views, several text and image views and an action button. Both inflate
 * overloads finish in bind, which looks the views up one by one in field order. The first null
 * aborts with an exception naming that id, and only a complete set reaches the private
 * constructor. getRoot returns the ConstraintLayout root under which the views were found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.util.view.AvatarView;
import com.synorio.norbevex.util.view.game.YouWinView;

public final class FragmentNorbevexVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mainContainer and backImageContainer are both FrameLayouts found by id only, so none of their
   * children are bound here.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final PlayerView videoView;

  /**
   * Two separate progress views are bound: a platform ProgressBar here and a FullScreenProgress
   * below.
   */
  @NonNull
  public final ProgressBar videoLoadingProgress;

  @NonNull
  public final FullScreenProgress progressView;

  @NonNull
  public final AvatarView videoAvatar;

  @NonNull
  public final AppCompatTextView videoWinnerName;

  @NonNull
  public final AppCompatTextView videoWinDate;

  @NonNull
  public final AppCompatTextView videoWinnerTitle;

  @NonNull
  public final ImageView playCoinImage;

  @NonNull
  public final AppCompatTextView playCoinTitle;

  @NonNull
  public final YouWinView youWonView;

  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final FrameLayout backImageContainer;

  /**
   * Private; bind is its only caller and passes views already checked as non-null.
   */
  private FragmentNorbevexVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mainContainer, @NonNull PlayerView videoView, @NonNull ProgressBar videoLoadingProgress, @NonNull FullScreenProgress progressView, @NonNull AvatarView videoAvatar, @NonNull AppCompatTextView videoWinnerName, @NonNull AppCompatTextView videoWinDate, @NonNull AppCompatTextView videoWinnerTitle, @NonNull ImageView playCoinImage, @NonNull AppCompatTextView playCoinTitle, @NonNull YouWinView youWonView, @NonNull ButtonPressableView actionButton, @NonNull FrameLayout backImageContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.videoView = videoView;
    this.videoLoadingProgress = videoLoadingProgress;
    this.progressView = progressView;
    this.videoAvatar = videoAvatar;
    this.videoWinnerName = videoWinnerName;
    this.videoWinDate = videoWinDate;
    this.videoWinnerTitle = videoWinnerTitle;
    this.playCoinImage = playCoinImage;
    this.playCoinTitle = playCoinTitle;
    this.youWonView = youWonView;
    this.actionButton = actionButton;
    this.backImageContainer = backImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorbevexVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorbevexVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the call returns the new root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_norbevex_video, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    // Views are looked up after attachment, so a missing one throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNorbevexVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path. The lookup
    // order decides which id is reported when several are absent: if both videoWinDate and
    // actionButton are missing, the message names videoWinDate.
    missingId: {
      id = R.id.mainContainer;
      // Searches only the root's descendants, and a null result means no view with this id exists
      // there.
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoLoadingProgress;
      ProgressBar videoLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingProgress == null) {
        break missingId;
      }

      id = R.id.progressView;
      FullScreenProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.videoAvatar;
      AvatarView videoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (videoAvatar == null) {
        break missingId;
      }

      id = R.id.videoWinnerName;
      AppCompatTextView videoWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (videoWinnerName == null) {
        break missingId;
      }

      id = R.id.videoWinDate;
      AppCompatTextView videoWinDate = ViewBindings.findChildViewById(rootView, id);
      if (videoWinDate == null) {
        break missingId;
      }

      id = R.id.videoWinnerTitle;
      AppCompatTextView videoWinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoWinnerTitle == null) {
        break missingId;
      }

      id = R.id.playCoinImage;
      ImageView playCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (playCoinImage == null) {
        break missingId;
      }

      id = R.id.playCoinTitle;
      AppCompatTextView playCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (playCoinTitle == null) {
        break missingId;
      }

      id = R.id.youWonView;
      YouWinView youWonView = ViewBindings.findChildViewById(rootView, id);
      if (youWonView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backImageContainer;
      FrameLayout backImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (backImageContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentNorbevexVideoBinding((ConstraintLayout) rootView, mainContainer, videoView, videoLoadingProgress, progressView, videoAvatar, videoWinnerName, videoWinDate, videoWinnerTitle, playCoinImage, playCoinTitle, youWonView, actionButton, backImageContainer);
    }
    // Turns the integer id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
