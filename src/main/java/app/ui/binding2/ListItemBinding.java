package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds one list row's views. rootView and contentHolder are both LinearLayouts, so keep them
 * apart when constructing.
 */
public final class ListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ButtonPressableView actionButton;

  @NonNull
  public final LinearLayout contentHolder;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ButtonPressableView actionButton, @NonNull LinearLayout contentHolder) {
    // Stores arguments in the order given; nothing is checked.
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.contentHolder = contentHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
