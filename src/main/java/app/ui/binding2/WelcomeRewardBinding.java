/*
 * Binds the welcome_reward layout: a ConstraintLayout root with a pressable button, a reward frame
 * view, two images and an outline title. inflate creates the layout and hands its root to bind.
 * bind looks up the five children by id and builds the binding, or throws naming the first one
 * missing. The one-argument inflate leaves the root unattached for the caller to place.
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

public final class WelcomeRewardBinding implements ViewBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ButtonPressableView pressableButton;

  @NonNull
  public final WelcomeToNorbevexRewardFrameView rewardFrame;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineTextView titleText;

  /**
   * iconImage and badgeImage are both ImageView and sit apart in the argument list, fourth and
   * last, so swapping them compiles without error.
   */
  public WelcomeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView pressableButton,
      @NonNull WelcomeToNorbevexRewardFrameView rewardFrame, @NonNull ImageView iconImage,
      @NonNull OutlineTextView titleText, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.pressableButton = pressableButton;
    this.rewardFrame = rewardFrame;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static WelcomeRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; a
        // non-null parent still supplies layout parameters. parent must be non-null if
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.welcome_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeRewardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run badgeImage, iconImage, pressableButton, rewardFrame, titleText. Any null
        // breaks out of this block to the exception below, with id holding the id that was not
        // found.
        missingId: {
            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pressableButton;
            ButtonPressableView pressableButton = ViewBindings.findChildViewById(rootView, id);
            if (pressableButton == null) {
                break missingId;
            }

            id = R.id.rewardFrame;
            WelcomeToNorbevexRewardFrameView rewardFrame = ViewBindings.findChildViewById(rootView, id);
            if (rewardFrame == null) {
                break missingId;
            }

            id = R.id.titleText;
            OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout.
            return new WelcomeRewardBinding((ConstraintLayout) rootView, pressableButton, rewardFrame, iconImage, titleText, badgeImage);
        }
        // getResourceName turns the id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
