package app.binding.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinBackgroundEffectView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinForegroundEffectView;
import com.synorio.norbevex.ui.control_button.ControlButton;

/**
 * Holds views for a machine control panel. The constructor takes eleven views but keeps only ten
 * fields.
 */
public final class MachineControlBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ControlButton controlButton;

  @NonNull public final MachineControlSkinBackgroundEffectView backgroundEffectView;

  @NonNull public final MachineControlSkinForegroundEffectView foregroundEffectView;

  @NonNull public final MainButton mainButton;

  @NonNull public final TextView textView;

  @NonNull public final Group group;

  @NonNull public final TextView textView2;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView textView3;

  // Some views are passed in but not kept.
  public MachineControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlButton controlButton,
      @NonNull MachineControlSkinBackgroundEffectView backgroundEffectView,
      @NonNull MachineControlSkinForegroundEffectView foregroundEffectView,
      @NonNull MainButton mainButton, @NonNull TextView textView, @NonNull Group group,
      @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3,
      @NonNull ControlButton controlButton2) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.backgroundEffectView = backgroundEffectView;
    this.foregroundEffectView = foregroundEffectView;
    this.mainButton = mainButton;
    this.textView = textView;
    this.group = group;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.textView3 = textView3;
  }

  /**
   * Returns the constraint layout given as rootView, which is the top of this view tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
