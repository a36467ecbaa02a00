package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a large lobby layout with forty views. Every field is final and non-null, so each of
 * these views must exist whenever the binding is built.
 */
public final class GameLobbyBinding implements ViewBinding {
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

    @NonNull
    public static GameLobbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_lobby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLobbyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.frameImage;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.menuButton;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.portrait;
            SquareImageView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.newGameView;
            NewGameOnView newGameView = ViewBindings.findChildViewById(rootView, id);
            if (newGameView == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.titleOutline;
            OutlineTextView titleOutline = ViewBindings.findChildViewById(rootView, id);
            if (titleOutline == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.scoreOutline;
            OutlineTextView scoreOutline = ViewBindings.findChildViewById(rootView, id);
            if (scoreOutline == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.levelText;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.crownImage;
            ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
            if (crownImage == null) {
                break missingId;
            }

            id = R.id.gradientBackground;
            RadialGradientBackground gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            id = R.id.rankText;
            AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tabPager;
            ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
            if (tabPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tabGroup;
            Group tabGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.lockImage;
            ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.shareButton;
            AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.coinOutline;
            OutlineTextView coinOutline = ViewBindings.findChildViewById(rootView, id);
            if (coinOutline == null) {
                break missingId;
            }

            id = R.id.starImage;
            ImageView starImage = ViewBindings.findChildViewById(rootView, id);
            if (starImage == null) {
                break missingId;
            }

            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.flagImage;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.usersList;
            UsersListView usersList = ViewBindings.findChildViewById(rootView, id);
            if (usersList == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.medalImage;
            ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
            if (medalImage == null) {
                break missingId;
            }

            id = R.id.bannerOutline;
            OutlineTextView bannerOutline = ViewBindings.findChildViewById(rootView, id);
            if (bannerOutline == null) {
                break missingId;
            }

            id = R.id.ribbonImage;
            ImageView ribbonImage = ViewBindings.findChildViewById(rootView, id);
            if (ribbonImage == null) {
                break missingId;
            }

            id = R.id.shadowImage;
            ImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
            if (shadowImage == null) {
                break missingId;
            }

            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.friendsList;
            UsersListView friendsList = ViewBindings.findChildViewById(rootView, id);
            if (friendsList == null) {
                break missingId;
            }

            return new GameLobbyBinding((ConstraintLayout) rootView, backgroundImage, frameImage, menuButton, portrait, nameText, newGameView, badgeImage, titleOutline, subtitleText, iconImage, infoGroup, scoreOutline, avatar, levelText, crownImage, gradientBackground, rankText, statusText, tabPager, tabs, tabGroup, lockImage, shareButton, coinImage, coinOutline, starImage, countText, arrowImage, flagImage, usersList, footerText, divider, hintText, medalImage, bannerOutline, ribbonImage, shadowImage, dateText, friendsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
