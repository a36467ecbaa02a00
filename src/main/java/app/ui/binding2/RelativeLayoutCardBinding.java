/*
 * Keeps typed references to a RelativeLayout with five images, two OutlineTextView texts, two
 * AppCompatTextView texts, a ButtonPressableView and an image button. Every view arrives through
 * the constructor, and getRoot returns the RelativeLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ButtonPressableView pressable;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final OutlineTextView outlineOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final OutlineTextView outlineTwo;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Five ImageView parameters are spread through the list, and AppCompatImageButton is itself an
   * ImageView subclass, so many argument mix-ups compile. The constructor checks nothing.
   */
  public RelativeLayoutCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull ButtonPressableView pressable, @NonNull ImageView imageTwo,
      @NonNull OutlineTextView outlineOne, @NonNull AppCompatTextView textOne,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull OutlineTextView outlineTwo, @NonNull AppCompatImageButton button,
      @NonNull ImageView imageFive, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.pressable = pressable;
    this.imageTwo = imageTwo;
    this.outlineOne = outlineOne;
    this.textOne = textOne;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.outlineTwo = outlineTwo;
    this.button = button;
    this.imageFive = imageFive;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
