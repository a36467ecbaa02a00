package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.view.WelcomeToNorbevexRewardFrameView;

import c2.a_2;

/**
 * Its fields and constructor are identical to WelcomeRewardDialogBinding, but the two classes are
 * unrelated types, so an instance of one cannot be passed where the other is expected.
 */
public final class WelcomeRewardPanelBinding implements a_2 {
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
   * rewardImage and decorImage are both ImageViews, so swapping them still compiles. Keep the
   * argument order as named.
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
}
