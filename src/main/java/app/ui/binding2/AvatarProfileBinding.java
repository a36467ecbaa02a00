/*
 * Keeps typed references to parts of a ConstraintLayout-rooted layout: an avatar, four text views,
 * an icon, three dividers and four overlay views. It has no bind or inflate, so whoever builds it
 * must supply every view, including the ones the object discards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.util.view.AvatarView;

import androidx.viewbinding.ViewBinding;

public final class AvatarProfileBinding implements ViewBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * The three dividers are typed as plain View, so only View methods can be called on them without
   * a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View itemDetachOverlay;

  @NonNull
  public final View itemTryOverlay;

  @NonNull
  public final View itemUnlockOverlay;

  @NonNull
  public final View machineOverlay;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  // Some of the passed views are not kept by this binding.
  public AvatarProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerOne,
      @NonNull ImageButton imageButton, @NonNull ImageView firstImage,
      @NonNull View dividerTwo, @NonNull RecyclerView firstList, @NonNull View dividerThree,
      @NonNull AppCompatTextView nameText, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull ImageView secondImage,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView subtitleText,
      @NonNull ImageView thirdImage, @NonNull AvatarView avatarView,
      @NonNull AppCompatTextView captionText, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull View itemDetachOverlay,
      @NonNull View itemTryOverlay, @NonNull View itemUnlockOverlay,
      @NonNull RecyclerView secondList, @NonNull AppCompatTextView secondLabel,
      @NonNull View machineOverlay, @NonNull ImageView sixthImage) {
    // Only fourteen of the twenty-five arguments are stored. The ImageButton, the six extra
    // ImageViews, both RecyclerViews and the two label texts are taken but dropped, so a caller
    // that needs them must keep its own references.
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
    this.captionText = captionText;
    this.itemDetachOverlay = itemDetachOverlay;
    this.itemTryOverlay = itemTryOverlay;
    this.itemUnlockOverlay = itemUnlockOverlay;
    this.machineOverlay = machineOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
