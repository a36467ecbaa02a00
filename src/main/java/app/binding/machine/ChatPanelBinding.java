/*
 * Stores fixed references to twenty-one views of a machine control panel, plus its root, all
 * passed to one constructor that copies each argument into the matching final field. There is no
 * inflate or bind method here, so whoever builds the panel must find every view and pass them
 * positionally. The buy and switch controls share the ControlButton type and the four spacers are
 * plain Views, so a swapped argument among them still compiles.
 */
package app.binding.machine;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.util.view.game.ChatView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView;
import com.synorio.norbevex.ui.control_button.ControlButton;

/**
 * Holds the views of the bounded machine control panel (view_bounded_machine_control_panel), in
 * the order of their ids.
 */
public final class ChatPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Named as an image but typed as ControlButton, the same class as switchImage.
   */
  @NonNull public final ControlButton buyImage;

  @NonNull public final ChatView chatView;

  @NonNull public final ImageView coinSlotImage;

  @NonNull public final ImageView controlBackgroundImage;

  /**
   * The four spacer fields are typed only as View, so no subtype behavior is reachable through
   * them.
   */
  @NonNull public final View firstSpacer;

  @NonNull public final View fourthSpacer;

  /**
   * The only field of the skin view type; skin-specific calls on the panel go through it.
   */
  @NonNull public final MachineControlSkinView machineSkinLayout;

  @NonNull public final ImageView machineSnapshotImageView;

  @NonNull public final ImageView machineViewParticlesTransitionEffect;

  @NonNull public final ImageView prizeImage;

  @NonNull public final ImageView prizeInfoBackgroundImage;

  @NonNull public final ImageView prizeInfoOverlayImage;

  @NonNull public final MainButton mainButton;

  @NonNull public final View secondSpacer;

  @NonNull public final ControlButton switchImage;

  @NonNull public final View thirdSpacer;

  @NonNull public final OutlineTextView timerTitle;

  @NonNull public final ImageView timerTitleBackground;

  @NonNull public final ImageView videoBackgroundImage;

  @NonNull public final ImageView videoBackgroundOverlayImage;

  @NonNull public final ImageView videoInfoOverlayImage;

  /**
   * Parameters are in alphabetical order except mainButton, which comes after
   * prizeInfoOverlayImage. Match arguments against this list by position rather than assuming a
   * sorted order.
   */
  public ChatPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlButton buyImage,
      @NonNull ChatView chatView,
      @NonNull ImageView coinSlotImage,
      @NonNull ImageView controlBackgroundImage,
      @NonNull View firstSpacer,
      @NonNull View fourthSpacer,
      @NonNull MachineControlSkinView machineSkinLayout,
      @NonNull ImageView machineSnapshotImageView,
      @NonNull ImageView machineViewParticlesTransitionEffect,
      @NonNull ImageView prizeImage,
      @NonNull ImageView prizeInfoBackgroundImage,
      @NonNull ImageView prizeInfoOverlayImage,
      @NonNull MainButton mainButton,
      @NonNull View secondSpacer,
      @NonNull ControlButton switchImage,
      @NonNull View thirdSpacer,
      @NonNull OutlineTextView timerTitle,
      @NonNull ImageView timerTitleBackground,
      @NonNull ImageView videoBackgroundImage,
      @NonNull ImageView videoBackgroundOverlayImage,
      @NonNull ImageView videoInfoOverlayImage) {
    this.rootView = rootView;
    this.buyImage = buyImage;
    this.chatView = chatView;
    this.coinSlotImage = coinSlotImage;
    this.controlBackgroundImage = controlBackgroundImage;
    this.firstSpacer = firstSpacer;
    this.fourthSpacer = fourthSpacer;
    this.machineSkinLayout = machineSkinLayout;
    this.machineSnapshotImageView = machineSnapshotImageView;
    this.machineViewParticlesTransitionEffect = machineViewParticlesTransitionEffect;
    this.prizeImage = prizeImage;
    this.prizeInfoBackgroundImage = prizeInfoBackgroundImage;
    this.prizeInfoOverlayImage = prizeInfoOverlayImage;
    this.mainButton = mainButton;
    this.secondSpacer = secondSpacer;
    this.switchImage = switchImage;
    this.thirdSpacer = thirdSpacer;
    this.timerTitle = timerTitle;
    this.timerTitleBackground = timerTitleBackground;
    this.videoBackgroundImage = videoBackgroundImage;
    this.videoBackgroundOverlayImage = videoBackgroundOverlayImage;
    this.videoInfoOverlayImage = videoInfoOverlayImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView argument unchanged; every other field is a separate reference and is
    // not reached through this call.
    return rootView;
  }
}
