package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds one banner layout's views. firstText, secondText and extraText share a type, so swapping
 * constructor arguments compiles silently.
 */
public final class PromoBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ButtonPressableView pressButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final AppCompatTextView extraText;

  public PromoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ButtonPressableView pressButton, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull OutlineTextView titleText,
      @NonNull AppCompatTextView extraText) {
    // Only stores references; the constructor does no lookup and no null check.
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.pressButton = pressButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
