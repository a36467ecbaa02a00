/*
 * Bundles a pressable card's root ConstraintLayout with its button, outlined title and subtitle,
 * so code can set text and listeners through fields. The constructor takes the four views
 * ready-made and performs no lookup.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ActionCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonPressableView pressButton;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ActionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPressableView pressButton, @NonNull OutlineTextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.pressButton = pressButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same ConstraintLayout passed in, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
