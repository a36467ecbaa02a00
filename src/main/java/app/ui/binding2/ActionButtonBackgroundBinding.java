package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with a button background and title and subtitle text.
 */
public final class ActionButtonBackgroundBinding implements ViewBinding {
  @NonNull
  public final NorbevexActionButtonBackground buttonBackground;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The subtitle is passed before the title; both are AppCompatTextView, so order is not checked.
   */
  public ActionButtonBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull NorbevexActionButtonBackground buttonBackground,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
