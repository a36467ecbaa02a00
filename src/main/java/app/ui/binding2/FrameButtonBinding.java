package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root to a pressable button with title, subtitle and icon views.
 */
public final class FrameButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ButtonPressableView pressableButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Parameters arrive in a different order from the declared fields; swapping the two text views
   * would compile silently.
   */
  public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull ButtonPressableView pressableButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.pressableButton = pressableButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
