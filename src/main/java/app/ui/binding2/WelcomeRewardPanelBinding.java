/*
 * Connects the welcome_reward_panel layout to typed fields. inflate turns the layout into a view
 * tree; bind looks up actionButton, rewardFrame, rewardImage, rewardTitle and decorImage below its
 * root, and the constructor keeps them with the root cast to ConstraintLayout, which getRoot
 * returns. Apart from the layout it inflates, the code matches WelcomeRewardDialogBinding view for
 * view, and both use the same R.id constants, so changing one of these ids affects both.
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

public final class WelcomeRewardPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * rewardImage and decorImage are both ImageViews, so swapping those two arguments compiles; bind
   * passes them in declared order.
   */
  public WelcomeRewardPanelBinding(@NonNull ConstraintLayout rootView,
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
    public static WelcomeRewardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root built without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeRewardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so bind receives the layout root; attaching is a
        // separate addView, and a true attachToParent with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.welcome_reward_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeRewardPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id it tries, and a null result breaks out with that id; with
        // decorImage alone missing, the four earlier views are found and the message names
        // decorImage.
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

            // Reached only with all five views present; the cast fails with ClassCastException if
            // the root is some other layout class.
            return new WelcomeRewardPanelBinding((ConstraintLayout) rootView, actionButton, rewardFrame, rewardImage, rewardTitle, decorImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
