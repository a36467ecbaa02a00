/*
 * Holds a FrameLayout root with a title text view, a MachineView and a FullScreenProgress view. No
 * lookup code exists here, so the caller passes all four views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.util.view.game.MachineView;

import androidx.viewbinding.ViewBinding;

public final class MachineProgressBinding implements ViewBinding {
  @NonNull
  public final MachineView machineView;

  @NonNull
  public final FullScreenProgress progressView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The constructor takes title, machine, then progress, which differs from the field declaration
   * order.
   */
  public MachineProgressBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull MachineView machineView, @NonNull FullScreenProgress progressView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.machineView = machineView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
