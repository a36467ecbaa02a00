package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root to one pressable button view.
 */
public final class ButtonPressableBinding implements ViewBinding {
  @NonNull
  public final ButtonPressableView pressableButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both references are stored unchanged and cannot be reassigned.
   */
  public ButtonPressableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView pressableButton) {
    this.rootView = rootView;
    this.pressableButton = pressableButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
