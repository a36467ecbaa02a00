package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root holding two text views; references never change after construction.
 */
public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final LinearLayout rootView;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
