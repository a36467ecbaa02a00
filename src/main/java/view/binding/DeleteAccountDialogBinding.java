package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

/**
 * Holds the dialog's views. Every reference is final and set once in the constructor, so each
 * inflated view tree needs its own binding.
 */
public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonPressableView firstButton;

  @NonNull
  public final ButtonPressableView secondButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FullScreenProgress progressOverlay;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  public DeleteAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPressableView firstButton, @NonNull ButtonPressableView secondButton,
      @NonNull AppCompatTextView titleText, @NonNull FullScreenProgress progressOverlay,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.progressOverlay = progressOverlay;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the FrameLayout passed in as rootView.
    return rootView;
  }
}
