/*
 * Connects the welcome_reward_dialog layout to typed fields: inflate builds the tree and hands its
 * root to bind, which resolves five required ids in order and builds the binding with the root
 * cast to ConstraintLayout. getRoot returns that root. WelcomeRewardPanelBinding binds the same
 * five ids to the same view types from the welcome_reward_panel layout, so both layouts must keep
 * these ids for the two bindings to work.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.view.WelcomeToNorbevexRewardFrameView;

import androidx.viewbinding.ViewBinding;

public final class WelcomeRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed ButtonPressableView, while the same actionButton id binds to a different button class in
   * the action_button3 binding; the type follows each layout's own view.
   */
  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final WelcomeToNorbevexRewardFrameView rewardFrame;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final OutlineTextView rewardTitle;

  @NonNull
  public final ImageView decorImage;

  public WelcomeRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView actionButton,
      @NonNull WelcomeToNorbevexRewardFrameView rewardFrame, @NonNull ImageView rewardImage,
      @NonNull OutlineTextView rewardTitle, @NonNull ImageView decorImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rewardFrame = rewardFrame;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
    this.decorImage = decorImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static WelcomeRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root reaches bind; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.welcome_reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeRewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run actionButton, rewardFrame, rewardImage, rewardTitle, decorImage, and id
        // keeps the one being searched; if rewardImage is missing, the message names rewardImage
        // and the two later lookups are skipped.
        missingId: {
            id = R.id.actionButton;
            ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.rewardFrame;
            WelcomeToNorbevexRewardFrameView rewardFrame = ViewBindings.findChildViewById(rootView, id);
            if (rewardFrame == null) {
                break missingId;
            }

            id = R.id.rewardImage;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.rewardTitle;
            OutlineTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.decorImage;
            ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
            if (decorImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new WelcomeRewardDialogBinding((ConstraintLayout) rootView, actionButton, rewardFrame, rewardImage, rewardTitle, decorImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
