/*
 * Bundles the views of a control panel behind final fields: separators, a close button, icons,
 * outlined texts, a ControlButton, a Group, and a ring timer with its icon and texts. getRoot
 * returns the ConstraintLayout root. Objects are made only through the constructor, so the caller
 * supplies every view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.ui.control_button.ControlButton;
import com.synorio.norbevex.util.view.RingTimerView;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ControlButton controlButton;

  /**
   * Group is a ConstraintLayout helper with no content of its own; its visibility is applied to
   * the views the layout assigns to it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final OutlineTextView subtitleText;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RingTimerView timer;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final OutlineTextView valueText;

  /**
   * Arguments come in a different order from the fields, and bottomSeparator precedes
   * topSeparator. Several slots share a type: two View separators, three ImageView, three TextView
   * and three OutlineTextView. A swapped argument therefore compiles but binds the wrong view.
   */
  public ControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSeparator,
      @NonNull View topSeparator, @NonNull AppCompatImageButton closeButton,
      @NonNull ImageView primaryIcon, @NonNull OutlineTextView titleText,
      @NonNull ImageView secondaryIcon, @NonNull OutlineTextView subtitleText,
      @NonNull TextView hintText, @NonNull OutlineTextView valueText,
      @NonNull ControlButton controlButton, @NonNull Group group, @NonNull RingTimerView timer,
      @NonNull ImageView timerIcon, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.closeButton = closeButton;
    this.controlButton = controlButton;
    this.group = group;
    this.hintText = hintText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topSeparator = topSeparator;
    this.timeText = timeText;
    this.timer = timer;
    this.timerIcon = timerIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
