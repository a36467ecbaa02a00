/*
 * Stores eight views of a ConstraintLayout screen, among them a KeyButton, a dim view, the
 * garteRia view, an animated tooltip and top and bottom overlay views, all passed in through the
 * public constructor. getRoot returns rootView. No inflate or bind exists here, so the caller must
 * find each view itself and keep the argument order.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaNorbevex;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one keys tutorial screen. The root and the container are distinct fields even
 * though both are ConstraintLayouts.
 */
public final class GarteRiaBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final KeyButton keyButton;

  /**
   * dimView, overlayTop and overlayBottom are plain Views, so any view class fits and the compiler
   * cannot catch them being passed in the wrong positions.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final GarteRiaNorbevex garteRia;

  @NonNull
  public final AnimatedContentTooltip tooltip;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  public GarteRiaBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull KeyButton keyButton, @NonNull View dimView, @NonNull GarteRiaNorbevex garteRia,
      @NonNull AnimatedContentTooltip tooltip, @NonNull View overlayTop,
      @NonNull View overlayBottom) {
    this.rootView = rootView;
    this.container = container;
    this.keyButton = keyButton;
    this.dimView = dimView;
    this.garteRia = garteRia;
    this.tooltip = tooltip;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
