package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import c2.a_2;

/**
 * The root is a LinearLayout, unlike most bindings here, which use ConstraintLayout.
 */
public final class ActionButtonBinding3 implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * labelText, valueText and hintText are all AppCompatTextViews. Their order is the only thing
   * that tells them apart.
   */
  public ActionButtonBinding3(@NonNull LinearLayout rootView,
      @NonNull NorbevexActionButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
