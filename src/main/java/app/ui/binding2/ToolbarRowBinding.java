/*
 * Collects the views of a toolbar row laid out in a LinearLayout: a back button, an outlined
 * label, a pressable action button, an icon and three text lines. The constructor stores all eight
 * references, including the root, and getRoot returns the LinearLayout for attaching the row to a
 * parent.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ToolbarRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final OutlineTextView labelText;

  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * primaryText, secondaryText and tertiaryText are all AppCompatTextView, so the constructor's
   * argument order alone fixes which view each field names.
   */
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  public ToolbarRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull OutlineTextView labelText,
      @NonNull ButtonPressableView actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatTextView tertiaryText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.labelText = labelText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
