/*
 * Holds seven views of an avatar info layout under a ConstraintLayout root, which getRoot returns.
 * No lookup code is here: each view comes in through the public constructor, which stores the
 * references as given without checking them against any layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.util.view.AvatarView;

import androidx.viewbinding.ViewBinding;

public final class AvatarInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView scoreText;

  /**
   * background and badgeImage share the ImageView type, so passing them in swapped positions still
   * compiles; only argument order keeps them apart.
   */
  @NonNull
  public final ImageView badgeImage;

  public AvatarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull AvatarView avatar, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView scoreText,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.background = background;
    this.avatar = avatar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
