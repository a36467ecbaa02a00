package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import viewbinding.ViewBinding;

/**
 * Holds two text labels in a FrameLayout root. Both have the same type, so their argument order
 * decides which is first and which is second.
 */
public final class LabelPairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  public LabelPairBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
