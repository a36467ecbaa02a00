/*
 * Keeps typed references to a panel under one ConstraintLayout: an outlined title, an image, an
 * image button, two pressable buttons and outlined bottom text. The constructor stores each view
 * as passed, so the binding reflects whichever layout the caller found them in.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ButtonGroupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * pressButtonA and pressButtonB share the ButtonPressableView type. They differ only by the
   * constructor slot they were passed in, so argument order decides which is which.
   */
  @NonNull
  public final ButtonPressableView pressButtonA;

  @NonNull
  public final ButtonPressableView pressButtonB;

  @NonNull
  public final OutlineTextView bottomText;

  public ButtonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineTextView titleText, @NonNull ImageView imageView,
      @NonNull ImageButton imageButton, @NonNull ButtonPressableView pressButtonA,
      @NonNull ButtonPressableView pressButtonB, @NonNull OutlineTextView bottomText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.imageButton = imageButton;
    this.pressButtonA = pressButtonA;
    this.pressButtonB = pressButtonB;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
