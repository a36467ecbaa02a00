/*
 * Inflates and binds the progress-panel layout: inflate builds the view tree and hands it to bind.
 * bind finds eight children by ID through nested checks and returns the binding once all are
 * present; otherwise it throws naming the missing ID. The video image has two companion views,
 * videoImgAlpha and videoImgProgressBar, looked up under separate IDs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ButtonPressableView firstButton;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View videoImgAlpha;

  @NonNull
  public final ProgressBar videoImgProgressBar;

  @NonNull
  public final ButtonPressableView secondButton;

  /**
   * Both buttons are ButtonPressableView, and divider and videoImgAlpha are both View, so swapping
   * either pair compiles but binds the wrong view.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ButtonPressableView firstButton, @NonNull ButtonPressableView secondButton,
      @NonNull AppCompatImageButton closeButton, @NonNull ImageView videoImg,
      @NonNull View videoImgAlpha, @NonNull ProgressBar videoImgProgressBar,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.firstButton = firstButton;
    this.videoImg = videoImg;
    this.label = label;
    this.videoImgAlpha = videoImgAlpha;
    this.videoImgProgressBar = videoImgProgressBar;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so a caller with no parent passes null and
   * false. Passing true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the new root rather than the parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.progress_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails and control falls out of the
    // nest, id still holds that lookup's ID. For example, with divider and firstButton present but
    // secondButton absent, the message names secondButton.
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      id = R.id.firstButton;
      ButtonPressableView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton != null) {
        id = R.id.secondButton;
        ButtonPressableView secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton != null) {
          id = R.id.closeButton;
          AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
          if (closeButton != null) {
            id = R.id.videoImg;
            ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
            if (videoImg != null) {
              id = R.id.videoImgAlpha;
              View videoImgAlpha = ViewBindings.findChildViewById(rootView, id);
              if (videoImgAlpha != null) {
                id = R.id.videoImgProgressBar;
                ProgressBar videoImgProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (videoImgProgressBar != null) {
                  id = R.id.label;
                  AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
                  if (label != null) {
                    // Reached only when all eight lookups returned non-null; the cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new ProgressPanelBinding((ConstraintLayout) rootView, divider, firstButton,
                        secondButton, closeButton, videoImg, videoImgAlpha, videoImgProgressBar, label);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed check drops out of the nested ifs to here, making this the single error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
