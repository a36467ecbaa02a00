/*
 * Holds a ConstraintLayout-rooted panel: an image, title and subtitle texts, an outlined value
 * text and a Group, all supplied to the public constructor and kept as final references; getRoot
 * returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final OutlineTextView valueOutline;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references by id, so changing
   * detailsGroup's visibility changes those views together rather than drawing anything of its
   * own.
   */
  @NonNull
  public final Group detailsGroup;

  public InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull OutlineTextView valueOutline, @NonNull Group detailsGroup) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOutline = valueOutline;
    this.detailsGroup = detailsGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
