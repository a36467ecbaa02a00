/*
 * Binds the views of the regular machine control panel by id and exposes them as final fields.
 * Callers either inflate the panel through inflate, which then calls bind, or pass an already
 * inflated root straight to bind. bind tries thirty-eight child ids in a fixed order, stops at the
 * first one not found and throws with that id's resource name. Only when every lookup succeeds
 * does it call the constructor, which just stores the references. getRoot then returns the panel
 * root for the caller to attach or show.
 */
package app.binding.machine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;
import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton;
import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;
import com.synorio.norbevex.ui.control_button.ControlButton;
import com.synorio.norbevex.util.view.game.ChatView;

/**
 * Holds the views of the regular machine control panel (view_regular_machine_control_panel): the
 * buy, switch, key and main buttons, the chat, the coin slot, timer, cost and last-win texts, the
 * prize and video info panels with their overlays, and the machine decor around them.
 */
public final class MachinePanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Named as an image but typed as ControlButton, the same class as switchImage, so the two can be
   * swapped in the long constructor call without a compile error.
   */
  @NonNull public final ControlButton buyImage;

  @NonNull public final ChatView chatView;

  /**
   * Kept apart from chatView itself and typed only as View, so it offers layout position and size
   * but no chat behavior.
   */
  @NonNull public final View chatViewAnchor;

  @NonNull public final ImageView coinImage;

  /**
   * A Lottie animation separate from the static coinImage, so the coin picture and its insert
   * animation are distinct views with their own visibility.
   */
  @NonNull public final LottieAnimationView coinInAnimation;

  @NonNull public final ImageView coinSlotImage;

  @NonNull public final ImageView controlBackgroundImage;

  @NonNull public final ImageView controlPanelTopDecor;

  @NonNull public final OutlineTextView costTitle;

  @NonNull public final View firstSpacer;

  @NonNull public final View fourthSpacer;

  /**
   * An AppCompatTextView, unlike the cost, last-win and timer texts, which are all
   * OutlineTextView.
   */
  @NonNull public final AppCompatTextView freePlayBalanceIndication;

  @NonNull public final KeyButton keyButton;

  @NonNull public final LottieAnimationView lastWinAnimation;

  @NonNull public final OutlineTextView lastWinText;

  @NonNull public final OutlineTextView lastWinTitle;

  /**
   * Left and right decor each come in two views, a regular one and a full-height one; all four are
   * looked up separately in bind and are all required.
   */
  @NonNull public final ImageView machineLeftDecor;

  @NonNull public final ImageView machineLeftFullHeightDecor;

  @NonNull public final ImageView machineRightDecor;

  @NonNull public final ImageView machineRightFullHeightDecor;

  @NonNull public final ImageView machineSnapshotImageView;

  @NonNull public final ImageView machineTopDecor;

  @NonNull public final MainButton mainButton;

  /**
   * The makeover button and its tooltip are separate required views; a layout lacking either one
   * cannot be bound.
   */
  @NonNull public final MakeoverButton makeoverIcon;

  @NonNull public final MakeoverTooltip makeoverTooltip;

  @NonNull public final ImageView prizeImage;

  @NonNull public final ImageView prizeInfoBackgroundImage;

  @NonNull public final AppCompatImageButton prizeInfoButton;

  @NonNull public final ImageView prizeInfoOverlayImage;

  @NonNull public final View secondSpacer;

  @NonNull public final ControlButton switchImage;

  @NonNull public final View thirdSpacer;

  @NonNull public final OutlineTextView timerTitle;

  @NonNull public final ImageView timerTitleBackground;

  @NonNull public final ImageView videoBackgroundImage;

  @NonNull public final ImageView videoBackgroundOverlayImage;

  @NonNull public final ImageView videoInfoOverlayImage;

  @NonNull public final View videoSpacer;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the lookup order in
   * bind. The single long call at the end of bind must keep this sequence, since many neighbors
   * share a type, such as the run of ImageView decor fields, and a swap among them would still
   * compile.
   */
  public MachinePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlButton buyImage,
      @NonNull ChatView chatView,
      @NonNull View chatViewAnchor,
      @NonNull ImageView coinImage,
      @NonNull LottieAnimationView coinInAnimation,
      @NonNull ImageView coinSlotImage,
      @NonNull ImageView controlBackgroundImage,
      @NonNull ImageView controlPanelTopDecor,
      @NonNull OutlineTextView costTitle,
      @NonNull View firstSpacer,
      @NonNull View fourthSpacer,
      @NonNull AppCompatTextView freePlayBalanceIndication,
      @NonNull KeyButton keyButton,
      @NonNull LottieAnimationView lastWinAnimation,
      @NonNull OutlineTextView lastWinText,
      @NonNull OutlineTextView lastWinTitle,
      @NonNull ImageView machineLeftDecor,
      @NonNull ImageView machineLeftFullHeightDecor,
      @NonNull ImageView machineRightDecor,
      @NonNull ImageView machineRightFullHeightDecor,
      @NonNull ImageView machineSnapshotImageView,
      @NonNull ImageView machineTopDecor,
      @NonNull MainButton mainButton,
      @NonNull MakeoverButton makeoverIcon,
      @NonNull MakeoverTooltip makeoverTooltip,
      @NonNull ImageView prizeImage,
      @NonNull ImageView prizeInfoBackgroundImage,
      @NonNull AppCompatImageButton prizeInfoButton,
      @NonNull ImageView prizeInfoOverlayImage,
      @NonNull View secondSpacer,
      @NonNull ControlButton switchImage,
      @NonNull View thirdSpacer,
      @NonNull OutlineTextView timerTitle,
      @NonNull ImageView timerTitleBackground,
      @NonNull ImageView videoBackgroundImage,
      @NonNull ImageView videoBackgroundOverlayImage,
      @NonNull ImageView videoInfoOverlayImage,
      @NonNull View videoSpacer) {
    this.rootView = rootView;
    this.buyImage = buyImage;
    this.chatView = chatView;
    this.chatViewAnchor = chatViewAnchor;
    this.coinImage = coinImage;
    this.coinInAnimation = coinInAnimation;
    this.coinSlotImage = coinSlotImage;
    this.controlBackgroundImage = controlBackgroundImage;
    this.controlPanelTopDecor = controlPanelTopDecor;
    this.costTitle = costTitle;
    this.firstSpacer = firstSpacer;
    this.fourthSpacer = fourthSpacer;
    this.freePlayBalanceIndication = freePlayBalanceIndication;
    this.keyButton = keyButton;
    this.lastWinAnimation = lastWinAnimation;
    this.lastWinText = lastWinText;
    this.lastWinTitle = lastWinTitle;
    this.machineLeftDecor = machineLeftDecor;
    this.machineLeftFullHeightDecor = machineLeftFullHeightDecor;
    this.machineRightDecor = machineRightDecor;
    this.machineRightFullHeightDecor = machineRightFullHeightDecor;
    this.machineSnapshotImageView = machineSnapshotImageView;
    this.machineTopDecor = machineTopDecor;
    this.mainButton = mainButton;
    this.makeoverIcon = makeoverIcon;
    this.makeoverTooltip = makeoverTooltip;
    this.prizeImage = prizeImage;
    this.prizeInfoBackgroundImage = prizeInfoBackgroundImage;
    this.prizeInfoButton = prizeInfoButton;
    this.prizeInfoOverlayImage = prizeInfoOverlayImage;
    this.secondSpacer = secondSpacer;
    this.switchImage = switchImage;
    this.thirdSpacer = thirdSpacer;
    this.timerTitle = timerTitle;
    this.timerTitleBackground = timerTitleBackground;
    this.videoBackgroundImage = videoBackgroundImage;
    this.videoBackgroundOverlayImage = videoBackgroundOverlayImage;
    this.videoInfoOverlayImage = videoInfoOverlayImage;
    this.videoSpacer = videoSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the panel's outer constraint layout, the same view bind was called with.
    return rootView;
  }

  @NonNull
  public static MachinePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the panel's own root rather than the parent,
    // which is what bind needs; a non-null parent is still passed so the inflater can build layout
    // params for the new root from it.
    View root = inflater.inflate(R.layout.view_regular_machine_control_panel, parent, false);
    // Attaching is skipped when parent is null even if attachToParent is true, so a null parent
    // gives a detached panel instead of an error.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child throws even
    // after the root has been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every view of the panel; a missing one throws with its resource name.
   */
  @NonNull
  public static MachinePanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block. For example, if keyButton is absent,
    // the first twelve lookups succeed, the thirteenth fails, and id still holds R.id.keyButton
    // when control reaches the throw.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // absent only the first one in this order is reported.
      id = R.id.buyImage;
      ControlButton buyImage = ViewBindings.findChildViewById(rootView, id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.chatView;
      // The typed local forces a cast of the result, so a view with the chatView id but another
      // class fails with a ClassCastException here instead of reaching the missing-view message.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.chatViewAnchor;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View chatViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (chatViewAnchor == null) {
        break missingId;
      }

      id = R.id.coinImage;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coinInAnimation;
      LottieAnimationView coinInAnimation = ViewBindings.findChildViewById(rootView, id);
      if (coinInAnimation == null) {
        break missingId;
      }

      id = R.id.coinSlotImage;
      ImageView coinSlotImage = ViewBindings.findChildViewById(rootView, id);
      if (coinSlotImage == null) {
        break missingId;
      }

      id = R.id.controlBackgroundImage;
      ImageView controlBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (controlBackgroundImage == null) {
        break missingId;
      }

      id = R.id.controlPanelTopDecor;
      ImageView controlPanelTopDecor = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelTopDecor == null) {
        break missingId;
      }

      id = R.id.costTitle;
      OutlineTextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.firstSpacer;
      // Spacers are looked up like every other view and are just as required; a layout without one
      // fails to bind.
      View firstSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstSpacer == null) {
        break missingId;
      }

      id = R.id.fourthSpacer;
      View fourthSpacer = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpacer == null) {
        break missingId;
      }

      id = R.id.freePlayBalanceIndication;
      AppCompatTextView freePlayBalanceIndication = ViewBindings.findChildViewById(rootView, id);
      if (freePlayBalanceIndication == null) {
        break missingId;
      }

      id = R.id.keyButton;
      KeyButton keyButton = ViewBindings.findChildViewById(rootView, id);
      if (keyButton == null) {
        break missingId;
      }

      id = R.id.lastWinAnimation;
      LottieAnimationView lastWinAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lastWinAnimation == null) {
        break missingId;
      }

      id = R.id.lastWinText;
      OutlineTextView lastWinText = ViewBindings.findChildViewById(rootView, id);
      if (lastWinText == null) {
        break missingId;
      }

      id = R.id.lastWinTitle;
      OutlineTextView lastWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastWinTitle == null) {
        break missingId;
      }

      id = R.id.machineLeftDecor;
      ImageView machineLeftDecor = ViewBindings.findChildViewById(rootView, id);
      if (machineLeftDecor == null) {
        break missingId;
      }

      id = R.id.machineLeftFullHeightDecor;
      ImageView machineLeftFullHeightDecor = ViewBindings.findChildViewById(rootView, id);
      if (machineLeftFullHeightDecor == null) {
        break missingId;
      }

      id = R.id.machineRightDecor;
      ImageView machineRightDecor = ViewBindings.findChildViewById(rootView, id);
      if (machineRightDecor == null) {
        break missingId;
      }

      id = R.id.machineRightFullHeightDecor;
      ImageView machineRightFullHeightDecor = ViewBindings.findChildViewById(rootView, id);
      if (machineRightFullHeightDecor == null) {
        break missingId;
      }

      id = R.id.machineSnapshotImageView;
      ImageView machineSnapshotImageView = ViewBindings.findChildViewById(rootView, id);
      if (machineSnapshotImageView == null) {
        break missingId;
      }

      id = R.id.machineTopDecor;
      ImageView machineTopDecor = ViewBindings.findChildViewById(rootView, id);
      if (machineTopDecor == null) {
        break missingId;
      }

      id = R.id.mainButton;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.makeoverIcon;
      // makeoverIcon and makeoverTooltip are both required; either one missing stops the binding
      // with its id in the message.
      MakeoverButton makeoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (makeoverIcon == null) {
        break missingId;
      }

      id = R.id.makeoverTooltip;
      MakeoverTooltip makeoverTooltip = ViewBindings.findChildViewById(rootView, id);
      if (makeoverTooltip == null) {
        break missingId;
      }

      id = R.id.prizeImage;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prizeInfoBackgroundImage;
      ImageView prizeInfoBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeInfoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.prizeInfoButton;
      AppCompatImageButton prizeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeInfoButton == null) {
        break missingId;
      }

      id = R.id.prizeInfoOverlayImage;
      ImageView prizeInfoOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeInfoOverlayImage == null) {
        break missingId;
      }

      id = R.id.secondSpacer;
      View secondSpacer = ViewBindings.findChildViewById(rootView, id);
      if (secondSpacer == null) {
        break missingId;
      }

      id = R.id.switchImage;
      ControlButton switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.thirdSpacer;
      View thirdSpacer = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpacer == null) {
        break missingId;
      }

      id = R.id.timerTitle;
      OutlineTextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.timerTitleBackground;
      ImageView timerTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (timerTitleBackground == null) {
        break missingId;
      }

      id = R.id.videoBackgroundImage;
      ImageView videoBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (videoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.videoBackgroundOverlayImage;
      ImageView videoBackgroundOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoBackgroundOverlayImage == null) {
        break missingId;
      }

      id = R.id.videoInfoOverlayImage;
      ImageView videoInfoOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoOverlayImage == null) {
        break missingId;
      }

      id = R.id.videoSpacer;
      View videoSpacer = ViewBindings.findChildViewById(rootView, id);
      if (videoSpacer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another type fails here with a ClassCastException rather than with the missing-view
      // message.
      return new MachinePanelBinding((ConstraintLayout) rootView, buyImage, chatView, chatViewAnchor, coinImage, coinInAnimation, coinSlotImage, controlBackgroundImage, controlPanelTopDecor, costTitle, firstSpacer, fourthSpacer, freePlayBalanceIndication, keyButton, lastWinAnimation, lastWinText, lastWinTitle, machineLeftDecor, machineLeftFullHeightDecor, machineRightDecor, machineRightFullHeightDecor, machineSnapshotImageView, machineTopDecor, mainButton, makeoverIcon, makeoverTooltip, prizeImage, prizeInfoBackgroundImage, prizeInfoButton, prizeInfoOverlayImage, secondSpacer, switchImage, thirdSpacer, timerTitle, timerTitleBackground, videoBackgroundImage, videoBackgroundOverlayImage, videoInfoOverlayImage, videoSpacer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, thrown before any
    // binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
