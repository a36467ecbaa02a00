/*
 * Holds direct references to the views of the delete-account dialog layout: a root FrameLayout,
 * two close controls, a delete button, title and description text, and a full-screen progress
 * view. The constructor only stores what it is given, and getRoot returns the FrameLayout passed
 * in.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonPressableView bottomCloseButton;

  @NonNull
  public final ButtonPressableView deleteButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final FullScreenProgress loader;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView topCloseImageView;

  public DeleteAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPressableView bottomCloseButton, @NonNull ButtonPressableView deleteButton,
      @NonNull AppCompatTextView descriptionTextView, @NonNull FullScreenProgress loader,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView topCloseImageView) {
    this.rootView = rootView;
    this.bottomCloseButton = bottomCloseButton;
    this.deleteButton = deleteButton;
    this.descriptionTextView = descriptionTextView;
    this.loader = loader;
    this.titleTextView = titleTextView;
    this.topCloseImageView = topCloseImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact FrameLayout given to the constructor, so callers attach that view as the
    // dialog content.
    return rootView;
  }
}
