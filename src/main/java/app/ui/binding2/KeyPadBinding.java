/*
 * Holds a ConstraintLayout root with a ButtonPressableView, an ImageButton and an OutlineTextView
 * label, all fixed at construction; getRoot returns the root. There is no lookup step, so callers
 * find the three views themselves and pass them in the order button, image button, label.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class KeyPadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final OutlineTextView label;

  public KeyPadBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView button,
      @NonNull ImageButton imageButton, @NonNull OutlineTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.imageButton = imageButton;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
