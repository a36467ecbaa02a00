/*
 * Builds a binding for the progress-card layout: the inflate overloads inflate it and pass the new
 * view to bind. bind finds nine children by ID in a fixed order and throws on the first absent
 * one. Otherwise it constructs the binding with the root cast to ConstraintLayout.
 * freebiePrizeImageView has two companions under their own IDs: a plain View,
 * freebiePrizeImageViewAlpha, and a ProgressBar.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a card with a progress bar. The freebiePrizeContainerConstraintLayout field is a second ConstraintLayout, separate from
 * the root view.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any type under this ID satisfies the lookup.
   */
  @NonNull
  public final View freebiePrizeImageViewAlpha;

  @NonNull
  public final ImageView freebiePrizeImageView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ProgressBar freebiePrizeImageViewProgressBar;

  @NonNull
  public final ConstraintLayout freebiePrizeContainerConstraintLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The first two parameters are both ConstraintLayout: the root comes first and the freebiePrizeContainerConstraintLayout second.
   * Passing them in the opposite order compiles but binds the wrong views.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout freebiePrizeContainerConstraintLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView freebiePrizeImageView,
      @NonNull View freebiePrizeImageViewAlpha, @NonNull ProgressBar freebiePrizeImageViewProgressBar, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.freebiePrizeImageViewAlpha = freebiePrizeImageViewAlpha;
    this.freebiePrizeImageView = freebiePrizeImageView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.freebiePrizeImageViewProgressBar = freebiePrizeImageViewProgressBar;
    this.freebiePrizeContainerConstraintLayout = freebiePrizeContainerConstraintLayout;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout has no container to derive layout parameters from, and the
        // result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so inflate returns the new root itself, which bind needs. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after it can still read the
        // ID of the lookup that failed.
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are absent. If both leftIcon
            // and titleText are missing, the message names leftIcon because it is checked first.
            id = R.id.freebiePrizeImageViewAlpha;
            View freebiePrizeImageViewAlpha = ViewBindings.findChildViewById(rootView, id);
            if (freebiePrizeImageViewAlpha == null) {
                break missingId;
            }

            id = R.id.freebiePrizeImageView;
            ImageView freebiePrizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (freebiePrizeImageView == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.freebiePrizeImageViewProgressBar;
            ProgressBar freebiePrizeImageViewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (freebiePrizeImageViewProgressBar == null) {
                break missingId;
            }

            // The container is searched for among the root's descendants, so it must be a
            // different view from the root; findChildViewById never matches the root view itself.
            id = R.id.freebiePrizeContainerConstraintLayout;
            ConstraintLayout freebiePrizeContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (freebiePrizeContainerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not lookup order. Matching by name matters
            // here because several slots share the AppCompatTextView or ImageView types.
            return new ProgressCardBinding((ConstraintLayout) rootView, freebiePrizeContainerConstraintLayout, subtitleText, freebiePrizeImageView, freebiePrizeImageViewAlpha, freebiePrizeImageViewProgressBar, leftIcon, rightIcon, footerText, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example
        // ending in id/titleText, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
