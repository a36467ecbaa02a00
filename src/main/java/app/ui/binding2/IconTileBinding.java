package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds a tile's icon, its outlined text and a badge icon. iconView and badgeIcon share a type.
 */
public final class IconTileBinding implements c2.a_2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final OutlineTextView textView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  /**
   * Swapping iconView and badgeIcon would compile silently.
   */
  public IconTileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull OutlineTextView textView, @NonNull AppCompatImageView badgeIcon) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
