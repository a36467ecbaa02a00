package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout whose root is a ConstraintLayout; every field is final and set
 * once in the constructor.
 */
public final class ActionButtonBinding2 implements ViewBinding {
  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor's parameter order differs from the field order, so callers must pass views by
   * position.
   */
  public ActionButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull NorbevexActionButton actionButton, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
