package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.SquareImageView;
import com.synorio.norbevex.util.view.AvatarView;
import com.synorio.norbevex.util.view.RadialGradientBackground;
import com.synorio.norbevex.util.view.UsersListView;
import com.synorio.norbevex.util.view.game.NewGameOnView;
import com.google.android.material.tabs.TabLayout;

import c2.a_2;

/**
 * Binding for a large lobby layout with forty views. Every field is final and non-null, so each of
 * these views must exist whenever the binding is built.
 */
public final class GameLobbyBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final SquareImageView portrait;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final NewGameOnView newGameView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final OutlineTextView titleOutline;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final OutlineTextView scoreOutline;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final RadialGradientBackground gradientBackground;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ViewPager2 tabPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Group tabGroup;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final OutlineTextView coinOutline;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final UsersListView usersList;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final OutlineTextView bannerOutline;

  @NonNull
  public final ImageView ribbonImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final UsersListView friendsList;

  /**
   * The parameter order must match the field meanings exactly. Many neighbouring parameters share
   * a type: ImageView appears thirteen times, AppCompatTextView nine times, OutlineTextView four
   * times, and UsersListView twice (usersList and friendsList). A swapped pair of same-typed
   * arguments compiles without error and binds the wrong view. Nothing is validated here.
   */
  public GameLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView frameImage,
      @NonNull AppCompatImageButton menuButton, @NonNull SquareImageView portrait,
      @NonNull AppCompatTextView nameText, @NonNull NewGameOnView newGameView,
      @NonNull ImageView badgeImage, @NonNull OutlineTextView titleOutline,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull Group infoGroup, @NonNull OutlineTextView scoreOutline, @NonNull AvatarView avatar,
      @NonNull AppCompatTextView levelText, @NonNull ImageView crownImage,
      @NonNull RadialGradientBackground gradientBackground, @NonNull AppCompatTextView rankText,
      @NonNull AppCompatTextView statusText, @NonNull ViewPager2 tabPager,
      @NonNull TabLayout tabs, @NonNull Group tabGroup, @NonNull ImageView lockImage,
      @NonNull AppCompatImageButton shareButton, @NonNull ImageView coinImage,
      @NonNull OutlineTextView coinOutline, @NonNull ImageView starImage,
      @NonNull AppCompatTextView countText, @NonNull ImageView arrowImage,
      @NonNull ImageView flagImage, @NonNull UsersListView usersList,
      @NonNull AppCompatTextView footerText, @NonNull View divider,
      @NonNull AppCompatTextView hintText, @NonNull ImageView medalImage,
      @NonNull OutlineTextView bannerOutline, @NonNull ImageView ribbonImage,
      @NonNull ImageView shadowImage, @NonNull AppCompatTextView dateText,
      @NonNull UsersListView friendsList) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.frameImage = frameImage;
    this.menuButton = menuButton;
    this.portrait = portrait;
    this.nameText = nameText;
    this.newGameView = newGameView;
    this.badgeImage = badgeImage;
    this.titleOutline = titleOutline;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.infoGroup = infoGroup;
    this.scoreOutline = scoreOutline;
    this.avatar = avatar;
    this.levelText = levelText;
    this.crownImage = crownImage;
    this.gradientBackground = gradientBackground;
    this.rankText = rankText;
    this.statusText = statusText;
    // tabPager and tabs are stored independently of each other. The binding itself never connects
    // them.
    this.tabPager = tabPager;
    this.tabs = tabs;
    this.tabGroup = tabGroup;
    this.lockImage = lockImage;
    this.shareButton = shareButton;
    this.coinImage = coinImage;
    this.coinOutline = coinOutline;
    this.starImage = starImage;
    this.countText = countText;
    this.arrowImage = arrowImage;
    this.flagImage = flagImage;
    this.usersList = usersList;
    this.footerText = footerText;
    this.divider = divider;
    this.hintText = hintText;
    this.medalImage = medalImage;
    this.bannerOutline = bannerOutline;
    this.ribbonImage = ribbonImage;
    this.shadowImage = shadowImage;
    this.dateText = dateText;
    this.friendsList = friendsList;
  }

  /**
   * Always returns the root passed to the constructor, never a child view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
