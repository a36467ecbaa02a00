/*
 * Pairs a ConstraintLayout root with its single ButtonPressableView; getRoot returns the root, and
 * both references are fixed at construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class ButtonPanelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView actionButton;

  public ButtonPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
