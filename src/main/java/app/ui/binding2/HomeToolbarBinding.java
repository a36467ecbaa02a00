/*
 * Binds the home screen toolbar. bind walks the inflated tree and finds each required child by
 * resource id. It then either returns a binding holding fifteen typed references or throws, naming
 * the first id it could not find. Lookup order is fixed, so the reported id depends on that order,
 * not on position in the layout. Six Guideline children are looked up as part of the check but are
 * not stored, so the layout must keep them even though no field exposes them.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.util.view.toolbar.BadgeView;
import com.synorio.norbevex.util.view.toolbar.BalanceView;
import com.synorio.norbevex.util.view.toolbar.TierProgressView;
import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView;

public final class HomeToolbarBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * balanceView is found under the id balanceHolder, and bearBadge and claimBadge under
   * bearBadgeView and claimBadgeView. Here the field names and layout ids differ, and renaming
   * either side must keep that mapping.
   */
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final BadgeView bearBadge;

  @NonNull
  public final FrameLayout bearHolder;

  @NonNull
  public final ImageView bearImage;

  @NonNull
  public final BadgeView claimBadge;

  @NonNull
  public final FrameLayout claimHolder;

  @NonNull
  public final ImageView claimImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView profileImage;

  /**
   * saleSparksAnimation is looked up under R.id.saleSparksLottieView, not under an id matching the
   * field name.
   */
  @NonNull
  public final LottieAnimationView saleSparksAnimation;

  @NonNull
  public final TierProgressView tierProgressView;

  @NonNull
  public final ImageView toolbarBackground;

  /**
   * xpView is found under R.id.toolbar_xp_view, the one snake_case id in this lookup.
   */
  @NonNull
  public final AdaptiveXpView xpView;

  public HomeToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull BalanceView balanceView, @NonNull BadgeView bearBadge,
      @NonNull FrameLayout bearHolder, @NonNull ImageView bearImage, @NonNull BadgeView claimBadge,
      @NonNull FrameLayout claimHolder, @NonNull ImageView claimImage, @NonNull ImageView homeImage,
      @NonNull ImageView profileImage, @NonNull LottieAnimationView saleSparksAnimation,
      @NonNull TierProgressView tierProgressView, @NonNull ImageView toolbarBackground,
      @NonNull AdaptiveXpView xpView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.balanceView = balanceView;
    this.bearBadge = bearBadge;
    this.bearHolder = bearHolder;
    this.bearImage = bearImage;
    this.claimBadge = claimBadge;
    this.claimHolder = claimHolder;
    this.claimImage = claimImage;
    this.homeImage = homeImage;
    this.profileImage = profileImage;
    this.saleSparksAnimation = saleSparksAnimation;
    this.tierProgressView = tierProgressView;
    this.toolbarBackground = toolbarBackground;
    this.xpView = xpView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout because it is cast when the binding is built. A different root
   * type throws ClassCastException, but only after all twenty child lookups have passed.
   */
  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // Every listed child is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id just tried, which
    // skips the return so control reaches the throw. Example: if backImage and balanceEndGuideline
    // are found but balanceHolder is absent, id holds R.id.balanceHolder when the block is left.
    missingId: {
      id = R.id.backImage;
      // The explicit cast throws ClassCastException if a view with this id exists but has another
      // type. A view that is simply absent yields null and is reported by name instead.
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.balanceEndGuideline;
      // Guidelines are fetched only to confirm they exist. A layout lacking any of these six fails
      // bind even though no field holds them.
      Guideline balanceEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (balanceEndGuideline == null) {
        break missingId;
      }

      id = R.id.balanceHolder;
      BalanceView balanceView = (BalanceView) ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balanceSparksEndGuideline;
      Guideline balanceSparksEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (balanceSparksEndGuideline == null) {
        break missingId;
      }

      id = R.id.balanceSparksGuideline;
      Guideline balanceSparksGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (balanceSparksGuideline == null) {
        break missingId;
      }

      id = R.id.balanceStartGuideline;
      Guideline balanceStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (balanceStartGuideline == null) {
        break missingId;
      }

      id = R.id.bearBadgeView;
      BadgeView bearBadge = (BadgeView) ViewBindings.findChildViewById(rootView, id);
      if (bearBadge == null) {
        break missingId;
      }

      id = R.id.bearHolder;
      FrameLayout bearHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bearHolder == null) {
        break missingId;
      }

      id = R.id.bearImage;
      ImageView bearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bearImage == null) {
        break missingId;
      }

      id = R.id.claimBadgeView;
      BadgeView claimBadge = (BadgeView) ViewBindings.findChildViewById(rootView, id);
      if (claimBadge == null) {
        break missingId;
      }

      id = R.id.claimHolder;
      FrameLayout claimHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (claimHolder == null) {
        break missingId;
      }

      id = R.id.claimImage;
      ImageView claimImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (claimImage == null) {
        break missingId;
      }

      id = R.id.homeEndGuideline;
      Guideline homeEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (homeEndGuideline == null) {
        break missingId;
      }

      id = R.id.homeImage;
      ImageView homeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileStartGuideline;
      Guideline profileStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (profileStartGuideline == null) {
        break missingId;
      }

      id = R.id.saleSparksLottieView;
      LottieAnimationView saleSparksAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (saleSparksAnimation == null) {
        break missingId;
      }

      id = R.id.tierProgressView;
      TierProgressView tierProgressView = (TierProgressView) ViewBindings.findChildViewById(rootView, id);
      if (tierProgressView == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_xp_view;
      AdaptiveXpView xpView = (AdaptiveXpView) ViewBindings.findChildViewById(rootView, id);
      if (xpView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so every constructor argument
      // satisfies its @NonNull annotation.
      return new HomeToolbarBinding((FrameLayout) rootView, backImage, balanceView, bearBadge,
          bearHolder, bearImage, claimBadge, claimHolder, claimImage, homeImage, profileImage,
          saleSparksAnimation, tierProgressView, toolbarBackground, xpView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partially
    // bound toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
