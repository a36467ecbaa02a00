/*
 * Finds and holds the views of a machine control panel skin. The static bind method takes an
 * already inflated root and looks up each required child by resource id in a fixed order. Only
 * after all ten are found does it call the constructor, which just stores them. A missing child
 * stops the lookup at the first gap and throws, so bind never returns a binding with a null field.
 */
package app.binding.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinBackgroundEffectView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinForegroundEffectView;
import com.synorio.norbevex.ui.control_button.ControlButton;

/**
 * Holds views for a machine control panel skin: the buy and switch buttons, the two effect layers,
 * the main button with its title, price group, price texts and the strikeout over the original
 * price.
 */
public final class MachineControlBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Filled from machine_control_buy_button in bind, despite its generic name.
   */
  @NonNull public final ControlButton controlButton;

  @NonNull public final MachineControlSkinBackgroundEffectView backgroundEffectView;

  @NonNull public final MachineControlSkinForegroundEffectView foregroundEffectView;

  @NonNull public final MainButton mainButton;

  @NonNull public final TextView mainButtonTitleText;

  @NonNull public final Group mainButtonPriceGroup;

  /**
   * Filled from machine_control_price in bind.
   */
  @NonNull public final TextView title;

  @NonNull public final ImageView mainButtonPriceOriginalStrikeout;

  /**
   * Filled from machine_control_price_original in bind; the strikeout image sits beside it in the
   * lookup order.
   */
  @NonNull public final TextView subtitle;

  @NonNull public final ControlButton switchButton;

  public MachineControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlButton controlButton,
      @NonNull MachineControlSkinBackgroundEffectView backgroundEffectView,
      @NonNull MachineControlSkinForegroundEffectView foregroundEffectView,
      @NonNull MainButton mainButton, @NonNull TextView mainButtonTitleText,
      @NonNull Group mainButtonPriceGroup, @NonNull TextView title,
      @NonNull ImageView mainButtonPriceOriginalStrikeout, @NonNull TextView subtitle,
      @NonNull ControlButton switchButton) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.backgroundEffectView = backgroundEffectView;
    this.foregroundEffectView = foregroundEffectView;
    this.mainButton = mainButton;
    this.mainButtonTitleText = mainButtonTitleText;
    this.mainButtonPriceGroup = mainButtonPriceGroup;
    this.title = title;
    this.mainButtonPriceOriginalStrikeout = mainButtonPriceOriginalStrikeout;
    this.subtitle = subtitle;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up every view of layout_machine_control_skin_view; a missing one throws with its
   * resource name.
   */
  @NonNull
  public static MachineControlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when the labeled block is left early it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, and reaching its end without returning means a
    // child was missing. For example, if the main button is absent, the buy button and both effect
    // views are found, the fourth lookup fails, and id holds machine_control_main_button when
    // control reaches the throw.
    missingId: {
      id = R.id.machine_control_buy_button;
      // The typed local forces a cast of the result, so a view with the right id but another class
      // fails with a ClassCastException here instead of taking the missing-id path.
      ControlButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      // Order matters only for reporting: when several children are missing, the one tried first
      // here is the one named in the exception.
      id = R.id.machine_control_background_effect;
      MachineControlSkinBackgroundEffectView backgroundEffectView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEffectView == null) {
        break missingId;
      }

      id = R.id.machine_control_foreground_effect;
      MachineControlSkinForegroundEffectView foregroundEffectView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundEffectView == null) {
        break missingId;
      }

      id = R.id.machine_control_main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.machine_control_main_button_title;
      TextView mainButtonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonTitleText == null) {
        break missingId;
      }

      id = R.id.machine_control_main_button_price_group;
      Group mainButtonPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonPriceGroup == null) {
        break missingId;
      }

      id = R.id.machine_control_price;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.machine_control_price_original_strikeout;
      ImageView mainButtonPriceOriginalStrikeout = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonPriceOriginalStrikeout == null) {
        break missingId;
      }

      id = R.id.machine_control_price_original;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.machine_control_switch_button;
      ControlButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another layout type fails with a ClassCastException here rather than with the missing-view
      // message.
      return new MachineControlBinding((ConstraintLayout) rootView, controlButton,
          backgroundEffectView, foregroundEffectView, mainButton, mainButtonTitleText,
          mainButtonPriceGroup, title, mainButtonPriceOriginalStrikeout, subtitle, switchButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
