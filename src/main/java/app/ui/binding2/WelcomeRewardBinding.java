package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.view.WelcomeToNorbevexRewardFrameView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with a pressable button, a reward frame, two images and an
 * outlined title.
 */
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
   * The two ImageView arguments, icon and badge, are separated by the title; swapping them would
   * compile but bind the wrong images.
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

}
