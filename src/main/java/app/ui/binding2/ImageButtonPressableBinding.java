/*
 * Holds a ConstraintLayout root with a close button, a pressable button, an icon and a label. With
 * no bind or inflate, the caller provides all five views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonPressableBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ButtonPressableView pressableButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * pressableButton is the third argument but the fourth assignment below. The order of the
   * assignments has no effect, since each goes to its own final field.
   */
  public ImageButtonPressableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ButtonPressableView pressableButton,
      @NonNull ImageView iconImage, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.pressableButton = pressableButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
