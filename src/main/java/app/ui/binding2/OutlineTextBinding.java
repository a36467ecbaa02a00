package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with an icon and four outlined text views.
 */
public final class OutlineTextBinding implements ViewBinding {
  @NonNull
  public final OutlineTextView captionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineTextView subtitleText;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final OutlineTextView valueText;

  /**
   * Four OutlineTextView arguments, passed as title, subtitle, caption, then value after the icon,
   * are told apart only by position.
   */
  public OutlineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineTextView titleText, @NonNull OutlineTextView subtitleText,
      @NonNull OutlineTextView captionText, @NonNull ImageView iconImage,
      @NonNull OutlineTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
