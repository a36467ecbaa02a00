/*
 * Collects typed references to every view of the profile layout, so screen code reaches them
 * through fields instead of repeated lookups. The static bind method finds each view from a root
 * by resource id and stops at the first absent id by throwing the exception built in missing. It
 * then passes all views, with the root cast to ConstraintLayout, to the constructor. The
 * constructor only stores the references, getRoot hands back the root, and every field is final,
 * so nothing changes after construction.
 */
package fb;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.R;

import com.synorio.norbevex.apputils.views.SquareImageView;
import com.synorio.norbevex.profile.impl.views.BalanceProfileView;
import com.synorio.norbevex.profile.impl.views.ClubberBannerProfileView;
import com.synorio.norbevex.profile.impl.views.FreeShippingBalanceProfileView;
import com.synorio.norbevex.profile.impl.views.FreeShippingOfferProfileView;

public final class ProfileBinding implements ViewBinding {
    /**
     * This is the view passed to bind as rootView; bind stores it only after every child lookup
     * has succeeded.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found under R.id.container; bind needs the view there to be a FrameLayout or a subclass of
     * it.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * This is one of ten BalanceProfileView fields. Each is found under a different id
     * (balance_view, balance_view_bottom, balance_view_top, offer_balance_view,
     * compact_balance_view, and five more for coins, keys, tickets, free rounds and free play), so
     * each field refers to a separate view.
     */
    @NonNull
    public final BalanceProfileView balanceView;

    @NonNull
    public final BalanceProfileView balanceViewBottom;

    @NonNull
    public final BalanceProfileView balanceViewTop;

    /**
     * Typed as plain View, so a view of any class under R.id.background passes bind as long as the
     * id is present. The same holds for selectionOverlay, divider, separator, footerDivider,
     * authContainerView and backgroundView.
     */
    @NonNull
    public final View background;

    /**
     * iconPrimary and imageSecondary come from icon_primary and image_secondary. They are distinct
     * from icon and secondaryIcon further down, which use other ids.
     */
    @NonNull
    public final AppCompatImageView iconPrimary;

    /**
     * This is a compound button, so it keeps a checked state that screen code can read or change.
     */
    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final AppCompatImageView imageSecondary;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    /**
     * This is a ConstraintLayout Group: setting its visibility applies to every view whose id it
     * references, so one call can show or hide several views. Which ids it references comes from
     * the layout, not from this class.
     */
    @NonNull
    public final Group balanceGroup;

    /**
     * This is a second Group, found under offer_group; like balanceGroup, the layout decides which
     * views belong to it.
     */
    @NonNull
    public final Group offerGroup;

    @NonNull
    public final BalanceProfileView offerBalanceView;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView bannerIcon;

    /**
     * There are two ClubberBannerProfileView fields: this one under clubber_banner and
     * profileClubberBanner under profile_clubber_banner, so they are separate views.
     */
    @NonNull
    public final ClubberBannerProfileView clubberBanner;

    @NonNull
    public final AppCompatImageView shippingIcon;

    /**
     * Found under free_shipping_balance_view. profileFreeShippingAvailableLayout has the same type
     * under another id, so the two are separate views.
     */
    @NonNull
    public final FreeShippingBalanceProfileView freeShippingBalanceView;

    /**
     * Found under free_shipping_offer_view. It is separate from profileGetFreeShippingLayout,
     * which has the same type but comes from profile_get_free_shipping_layout.
     */
    @NonNull
    public final FreeShippingOfferProfileView freeShippingOfferView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View footerDivider;

    /**
     * This image view comes from close_icon and is separate from closeProfileFrameLayout, a
     * FrameLayout found under close_profile_frame_layout.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * labelOne to labelFour are bound to label_one, label_two, label_three and label_four in that
     * order. They are distinct from the single label field further down, which uses R.id.label.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final BalanceProfileView compactBalanceView;

    /**
     * Typed as SquareImageView, so the view under square_image must be that class or a subclass of
     * it.
     */
    @NonNull
    public final SquareImageView squareImage;

    @NonNull
    public final AppCompatTextView caption;

    // The views of the profile screen itself: the header, the balances, the shipping offers and
    // the account links.
    @NonNull
    public final AppCompatTextView signInTitleTextView;

    @NonNull
    public final View authContainerView;

    /**
     * This Group under facebook_auth_group is paired with the FrameLayout profileFacebookAuth
     * below. Hiding the group affects the views it references, while profileFacebookAuth is a view
     * of its own, looked up separately.
     */
    @NonNull
    public final Group facebookAuthGroup;

    @NonNull
    public final FrameLayout profileFacebookAuth;

    /**
     * The Google views are paired the same way as the Facebook views, using google_auth_group and
     * profile_google_auth.
     */
    @NonNull
    public final Group googleAuthGroup;

    @NonNull
    public final FrameLayout profileGoogleAuth;

    /**
     * This text view comes from edit_shipping_info_button_text. The FrameLayout
     * editShippingInfoButton is found under edit_shipping_info_button, a separate id.
     */
    @NonNull
    public final AppCompatTextView editShippingInfoButtonText;

    /**
     * It is paired in the same way with supportButton, a FrameLayout found under support_button.
     */
    @NonNull
    public final AppCompatTextView supportButtonText;

    /**
     * The logout, privacy and terms fields are plain text views; this class attaches no listeners
     * and only holds the references.
     */
    @NonNull
    public final AppCompatTextView logoutTextView;

    @NonNull
    public final AppCompatTextView privacyTextView;

    @NonNull
    public final AppCompatTextView termsTextView;

    /**
     * Typed SwitchCompat, so it holds a checked state and flips it when tapped; bind needs a
     * SwitchCompat under do_not_sell_information_text_view.
     */
    @NonNull
    public final SwitchCompat doNotSellInformationTextView;

    @NonNull
    public final AppCompatImageView userIconImageView;

    @NonNull
    public final AppCompatImageView profileTierBadge;

    @NonNull
    public final AppCompatImageView profileClubIcon;

    @NonNull
    public final AppCompatTextView profileUserName;

    @NonNull
    public final AppCompatTextView versionCodeTextView;

    /**
     * These five balances share the BalanceProfileView type with balanceView, and only their ids
     * tell them apart. Swapping two of these ids in the layout would swap what each field points
     * to, and bind would report no error.
     */
    @NonNull
    public final BalanceProfileView coinsBalanceView;

    @NonNull
    public final BalanceProfileView keysBalanceView;

    @NonNull
    public final BalanceProfileView ticketsBalanceView;

    @NonNull
    public final BalanceProfileView freeRoundsBalanceView;

    @NonNull
    public final BalanceProfileView freePlayBalanceView;

    @NonNull
    public final ClubberBannerProfileView profileClubberBanner;

    @NonNull
    public final FreeShippingBalanceProfileView profileFreeShippingAvailableLayout;

    @NonNull
    public final FreeShippingOfferProfileView profileGetFreeShippingLayout;

    @NonNull
    public final AppCompatTextView developerMenu;

    @NonNull
    public final FrameLayout supportButton;

    @NonNull
    public final FrameLayout editShippingInfoButton;

    @NonNull
    public final AppCompatImageView settingsImageView;

    @NonNull
    public final FrameLayout closeProfileFrameLayout;

    /**
     * The last six fields come from the short ids secondary_icon, icon, label, background_view,
     * badge_icon and icon_view within the profile tree.
     */
    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Typed AppCompatTextView here, so the view under R.id.label in this layout must be one.
     */
    @NonNull
    public final AppCompatTextView label;

    /**
     * Separate from background, because this one comes from R.id.background_view.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Parameters follow the order in which bind passes them, which differs from the field order:
     * background and selectionOverlay come right after root, and container after them. A new view
     * must therefore be placed consistently in the signature, the assignments and the call at the
     * end of bind. Nothing is checked here; only bind's lookups back the NonNull annotations.
     */
    public ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull View background,
            @NonNull View selectionOverlay,
            @NonNull FrameLayout container,
            @NonNull BalanceProfileView balanceView,
            @NonNull AppCompatImageView iconPrimary,
            @NonNull AppCompatRadioButton radioButton,
            @NonNull View divider,
            @NonNull AppCompatImageView imageSecondary,
            @NonNull AppCompatTextView subtitleText,
            @NonNull Group balanceGroup,
            @NonNull BalanceProfileView balanceViewBottom,
            @NonNull BalanceProfileView balanceViewTop,
            @NonNull View separator,
            @NonNull Group offerGroup,
            @NonNull BalanceProfileView offerBalanceView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatImageView bannerIcon,
            @NonNull ClubberBannerProfileView clubberBanner,
            @NonNull AppCompatImageView shippingIcon,
            @NonNull FreeShippingBalanceProfileView freeShippingBalanceView,
            @NonNull FreeShippingOfferProfileView freeShippingOfferView,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatImageView checkIcon,
            @NonNull AppCompatTextView footerText,
            @NonNull View footerDivider,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour,
            @NonNull BalanceProfileView compactBalanceView,
            @NonNull SquareImageView squareImage,
            @NonNull AppCompatTextView caption,
            @NonNull AppCompatTextView signInTitleTextView,
            @NonNull View authContainerView,
            @NonNull Group facebookAuthGroup,
            @NonNull FrameLayout profileFacebookAuth,
            @NonNull Group googleAuthGroup,
            @NonNull FrameLayout profileGoogleAuth,
            @NonNull AppCompatTextView editShippingInfoButtonText,
            @NonNull AppCompatTextView supportButtonText,
            @NonNull AppCompatTextView logoutTextView,
            @NonNull AppCompatTextView privacyTextView,
            @NonNull AppCompatTextView termsTextView,
            @NonNull SwitchCompat doNotSellInformationTextView,
            @NonNull AppCompatImageView userIconImageView,
            @NonNull AppCompatImageView profileTierBadge,
            @NonNull AppCompatImageView profileClubIcon,
            @NonNull AppCompatTextView profileUserName,
            @NonNull AppCompatTextView versionCodeTextView,
            @NonNull BalanceProfileView coinsBalanceView,
            @NonNull BalanceProfileView keysBalanceView,
            @NonNull BalanceProfileView ticketsBalanceView,
            @NonNull BalanceProfileView freeRoundsBalanceView,
            @NonNull BalanceProfileView freePlayBalanceView,
            @NonNull ClubberBannerProfileView profileClubberBanner,
            @NonNull FreeShippingBalanceProfileView profileFreeShippingAvailableLayout,
            @NonNull FreeShippingOfferProfileView profileGetFreeShippingLayout,
            @NonNull AppCompatTextView developerMenu,
            @NonNull FrameLayout supportButton,
            @NonNull FrameLayout editShippingInfoButton,
            @NonNull AppCompatImageView settingsImageView,
            @NonNull FrameLayout closeProfileFrameLayout,
            @NonNull AppCompatImageView secondaryIcon,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label,
            @NonNull View backgroundView,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatImageView iconView) {
        // Each argument goes to the field of the same name by reference, so later changes to a
        // view are visible through the binding.
        this.root = root;
        this.background = background;
        this.selectionOverlay = selectionOverlay;
        this.container = container;
        this.balanceView = balanceView;
        this.iconPrimary = iconPrimary;
        this.radioButton = radioButton;
        this.divider = divider;
        this.imageSecondary = imageSecondary;
        this.subtitleText = subtitleText;
        this.balanceGroup = balanceGroup;
        this.balanceViewBottom = balanceViewBottom;
        this.balanceViewTop = balanceViewTop;
        this.separator = separator;
        this.offerGroup = offerGroup;
        this.offerBalanceView = offerBalanceView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.bannerIcon = bannerIcon;
        this.clubberBanner = clubberBanner;
        this.shippingIcon = shippingIcon;
        this.freeShippingBalanceView = freeShippingBalanceView;
        this.freeShippingOfferView = freeShippingOfferView;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.closeIcon = closeIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.compactBalanceView = compactBalanceView;
        this.squareImage = squareImage;
        this.caption = caption;
        this.signInTitleTextView = signInTitleTextView;
        this.authContainerView = authContainerView;
        this.facebookAuthGroup = facebookAuthGroup;
        this.profileFacebookAuth = profileFacebookAuth;
        this.googleAuthGroup = googleAuthGroup;
        this.profileGoogleAuth = profileGoogleAuth;
        this.editShippingInfoButtonText = editShippingInfoButtonText;
        this.supportButtonText = supportButtonText;
        this.logoutTextView = logoutTextView;
        this.privacyTextView = privacyTextView;
        this.termsTextView = termsTextView;
        this.doNotSellInformationTextView = doNotSellInformationTextView;
        this.userIconImageView = userIconImageView;
        this.profileTierBadge = profileTierBadge;
        this.profileClubIcon = profileClubIcon;
        this.profileUserName = profileUserName;
        this.versionCodeTextView = versionCodeTextView;
        this.coinsBalanceView = coinsBalanceView;
        this.keysBalanceView = keysBalanceView;
        this.ticketsBalanceView = ticketsBalanceView;
        this.freeRoundsBalanceView = freeRoundsBalanceView;
        this.freePlayBalanceView = freePlayBalanceView;
        this.profileClubberBanner = profileClubberBanner;
        this.profileFreeShippingAvailableLayout = profileFreeShippingAvailableLayout;
        this.profileGetFreeShippingLayout = profileGetFreeShippingLayout;
        this.developerMenu = developerMenu;
        this.supportButton = supportButton;
        this.editShippingInfoButton = editShippingInfoButton;
        this.settingsImageView = settingsImageView;
        this.closeProfileFrameLayout = closeProfileFrameLayout;
        this.secondaryIcon = secondaryIcon;
        this.icon = icon;
        this.label = label;
        this.backgroundView = backgroundView;
        this.badgeIcon = badgeIcon;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root field, which is the view that was given to bind.
        return root;
    }

    /**
     * Finds each view under [rootView] by its id (the field name in snake case); a missing one
     * fails with its resource name.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Lookups run one at a time in constructor order, and the first absent id ends bind. For
        // example, if both background and caption are missing, only background is reported.
        View background = rootView.findViewById(R.id.background);
        // missing only builds the exception; the throw here ends the branch, and none of the views
        // found so far is kept.
        if (background == null) throw missing(rootView, R.id.background);
        View selectionOverlay = rootView.findViewById(R.id.selection_overlay);
        if (selectionOverlay == null) throw missing(rootView, R.id.selection_overlay);
        // A view found under container that is not a FrameLayout fails this assignment with
        // ClassCastException, which is separate from the missing-view exception.
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) throw missing(rootView, R.id.container);
        // This lookup and every other balance lookup needs a BalanceProfileView under its id; a
        // view of a different class there throws ClassCastException at the assignment.
        BalanceProfileView balanceView = rootView.findViewById(R.id.balance_view);
        if (balanceView == null) throw missing(rootView, R.id.balance_view);
        AppCompatImageView iconPrimary = rootView.findViewById(R.id.icon_primary);
        if (iconPrimary == null) throw missing(rootView, R.id.icon_primary);
        AppCompatRadioButton radioButton = rootView.findViewById(R.id.radio_button);
        if (radioButton == null) throw missing(rootView, R.id.radio_button);
        // Lookups typed as View, like this one, cannot fail on class, only on absence.
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) throw missing(rootView, R.id.divider);
        AppCompatImageView imageSecondary = rootView.findViewById(R.id.image_secondary);
        if (imageSecondary == null) throw missing(rootView, R.id.image_secondary);
        AppCompatTextView subtitleText = rootView.findViewById(R.id.subtitle_text);
        if (subtitleText == null) throw missing(rootView, R.id.subtitle_text);
        // This lookup needs a Group declared under balance_group; a plain view with that id passes
        // the null check but fails the assignment.
        Group balanceGroup = rootView.findViewById(R.id.balance_group);
        if (balanceGroup == null) throw missing(rootView, R.id.balance_group);
        // balance_view_bottom and balance_view_top are checked separately, so a layout with only
        // one of them still fails bind.
        BalanceProfileView balanceViewBottom = rootView.findViewById(R.id.balance_view_bottom);
        if (balanceViewBottom == null) throw missing(rootView, R.id.balance_view_bottom);
        BalanceProfileView balanceViewTop = rootView.findViewById(R.id.balance_view_top);
        if (balanceViewTop == null) throw missing(rootView, R.id.balance_view_top);
        View separator = rootView.findViewById(R.id.separator);
        if (separator == null) throw missing(rootView, R.id.separator);
        Group offerGroup = rootView.findViewById(R.id.offer_group);
        if (offerGroup == null) throw missing(rootView, R.id.offer_group);
        BalanceProfileView offerBalanceView = rootView.findViewById(R.id.offer_balance_view);
        if (offerBalanceView == null) throw missing(rootView, R.id.offer_balance_view);
        AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) throw missing(rootView, R.id.title_text);
        AppCompatTextView amountText = rootView.findViewById(R.id.amount_text);
        if (amountText == null) throw missing(rootView, R.id.amount_text);
        AppCompatImageView bannerIcon = rootView.findViewById(R.id.banner_icon);
        if (bannerIcon == null) throw missing(rootView, R.id.banner_icon);
        ClubberBannerProfileView clubberBanner = rootView.findViewById(R.id.clubber_banner);
        if (clubberBanner == null) throw missing(rootView, R.id.clubber_banner);
        AppCompatImageView shippingIcon = rootView.findViewById(R.id.shipping_icon);
        if (shippingIcon == null) throw missing(rootView, R.id.shipping_icon);
        FreeShippingBalanceProfileView freeShippingBalanceView = rootView.findViewById(R.id.free_shipping_balance_view);
        if (freeShippingBalanceView == null) throw missing(rootView, R.id.free_shipping_balance_view);
        FreeShippingOfferProfileView freeShippingOfferView = rootView.findViewById(R.id.free_shipping_offer_view);
        if (freeShippingOfferView == null) throw missing(rootView, R.id.free_shipping_offer_view);
        AppCompatImageView arrowIcon = rootView.findViewById(R.id.arrow_icon);
        if (arrowIcon == null) throw missing(rootView, R.id.arrow_icon);
        AppCompatImageView checkIcon = rootView.findViewById(R.id.check_icon);
        if (checkIcon == null) throw missing(rootView, R.id.check_icon);
        AppCompatTextView footerText = rootView.findViewById(R.id.footer_text);
        if (footerText == null) throw missing(rootView, R.id.footer_text);
        View footerDivider = rootView.findViewById(R.id.footer_divider);
        if (footerDivider == null) throw missing(rootView, R.id.footer_divider);
        AppCompatImageView closeIcon = rootView.findViewById(R.id.close_icon);
        if (closeIcon == null) throw missing(rootView, R.id.close_icon);
        // The numbered labels are looked up one id at a time; if label_three is the first absent
        // id, the message names it.
        AppCompatTextView labelOne = rootView.findViewById(R.id.label_one);
        if (labelOne == null) throw missing(rootView, R.id.label_one);
        AppCompatTextView labelTwo = rootView.findViewById(R.id.label_two);
        if (labelTwo == null) throw missing(rootView, R.id.label_two);
        AppCompatTextView labelThree = rootView.findViewById(R.id.label_three);
        if (labelThree == null) throw missing(rootView, R.id.label_three);
        AppCompatTextView labelFour = rootView.findViewById(R.id.label_four);
        if (labelFour == null) throw missing(rootView, R.id.label_four);
        BalanceProfileView compactBalanceView = rootView.findViewById(R.id.compact_balance_view);
        if (compactBalanceView == null) throw missing(rootView, R.id.compact_balance_view);
        // A view of another class under square_image fails this assignment.
        SquareImageView squareImage = rootView.findViewById(R.id.square_image);
        if (squareImage == null) throw missing(rootView, R.id.square_image);
        AppCompatTextView caption = rootView.findViewById(R.id.caption);
        if (caption == null) throw missing(rootView, R.id.caption);
        // From here the lookups fill the profile-screen fields, still in the order of the
        // constructor parameters.
        AppCompatTextView signInTitleTextView = rootView.findViewById(R.id.sign_in_title_text_view);
        if (signInTitleTextView == null) throw missing(rootView, R.id.sign_in_title_text_view);
        View authContainerView = rootView.findViewById(R.id.auth_container_view);
        if (authContainerView == null) throw missing(rootView, R.id.auth_container_view);
        // Each Group lookup needs a Group instance, and the FrameLayout with the related name is
        // looked up right after under its own id.
        Group facebookAuthGroup = rootView.findViewById(R.id.facebook_auth_group);
        if (facebookAuthGroup == null) throw missing(rootView, R.id.facebook_auth_group);
        FrameLayout profileFacebookAuth = rootView.findViewById(R.id.profile_facebook_auth);
        if (profileFacebookAuth == null) throw missing(rootView, R.id.profile_facebook_auth);
        Group googleAuthGroup = rootView.findViewById(R.id.google_auth_group);
        if (googleAuthGroup == null) throw missing(rootView, R.id.google_auth_group);
        FrameLayout profileGoogleAuth = rootView.findViewById(R.id.profile_google_auth);
        if (profileGoogleAuth == null) throw missing(rootView, R.id.profile_google_auth);
        AppCompatTextView editShippingInfoButtonText = rootView.findViewById(R.id.edit_shipping_info_button_text);
        if (editShippingInfoButtonText == null) throw missing(rootView, R.id.edit_shipping_info_button_text);
        AppCompatTextView supportButtonText = rootView.findViewById(R.id.support_button_text);
        if (supportButtonText == null) throw missing(rootView, R.id.support_button_text);
        AppCompatTextView logoutTextView = rootView.findViewById(R.id.logout_text_view);
        if (logoutTextView == null) throw missing(rootView, R.id.logout_text_view);
        AppCompatTextView privacyTextView = rootView.findViewById(R.id.privacy_text_view);
        if (privacyTextView == null) throw missing(rootView, R.id.privacy_text_view);
        AppCompatTextView termsTextView = rootView.findViewById(R.id.terms_text_view);
        if (termsTextView == null) throw missing(rootView, R.id.terms_text_view);
        // The view under do_not_sell_information_text_view must be a SwitchCompat, or this
        // assignment throws.
        SwitchCompat doNotSellInformationTextView = rootView.findViewById(R.id.do_not_sell_information_text_view);
        if (doNotSellInformationTextView == null) throw missing(rootView, R.id.do_not_sell_information_text_view);
        AppCompatImageView userIconImageView = rootView.findViewById(R.id.user_icon_image_view);
        if (userIconImageView == null) throw missing(rootView, R.id.user_icon_image_view);
        AppCompatImageView profileTierBadge = rootView.findViewById(R.id.profile_tier_badge);
        if (profileTierBadge == null) throw missing(rootView, R.id.profile_tier_badge);
        AppCompatImageView profileClubIcon = rootView.findViewById(R.id.profile_club_icon);
        if (profileClubIcon == null) throw missing(rootView, R.id.profile_club_icon);
        AppCompatTextView profileUserName = rootView.findViewById(R.id.profile_user_name);
        if (profileUserName == null) throw missing(rootView, R.id.profile_user_name);
        AppCompatTextView versionCodeTextView = rootView.findViewById(R.id.version_code_text_view);
        if (versionCodeTextView == null) throw missing(rootView, R.id.version_code_text_view);
        BalanceProfileView coinsBalanceView = rootView.findViewById(R.id.coins_balance_view);
        if (coinsBalanceView == null) throw missing(rootView, R.id.coins_balance_view);
        BalanceProfileView keysBalanceView = rootView.findViewById(R.id.keys_balance_view);
        if (keysBalanceView == null) throw missing(rootView, R.id.keys_balance_view);
        BalanceProfileView ticketsBalanceView = rootView.findViewById(R.id.tickets_balance_view);
        if (ticketsBalanceView == null) throw missing(rootView, R.id.tickets_balance_view);
        BalanceProfileView freeRoundsBalanceView = rootView.findViewById(R.id.free_rounds_balance_view);
        if (freeRoundsBalanceView == null) throw missing(rootView, R.id.free_rounds_balance_view);
        BalanceProfileView freePlayBalanceView = rootView.findViewById(R.id.free_play_balance_view);
        if (freePlayBalanceView == null) throw missing(rootView, R.id.free_play_balance_view);
        ClubberBannerProfileView profileClubberBanner = rootView.findViewById(R.id.profile_clubber_banner);
        if (profileClubberBanner == null) throw missing(rootView, R.id.profile_clubber_banner);
        FreeShippingBalanceProfileView profileFreeShippingAvailableLayout = rootView.findViewById(R.id.profile_free_shipping_available_layout);
        if (profileFreeShippingAvailableLayout == null) throw missing(rootView, R.id.profile_free_shipping_available_layout);
        FreeShippingOfferProfileView profileGetFreeShippingLayout = rootView.findViewById(R.id.profile_get_free_shipping_layout);
        if (profileGetFreeShippingLayout == null) throw missing(rootView, R.id.profile_get_free_shipping_layout);
        // developer_menu is required like every other id here, so a layout without it cannot be
        // bound at all.
        AppCompatTextView developerMenu = rootView.findViewById(R.id.developer_menu);
        if (developerMenu == null) throw missing(rootView, R.id.developer_menu);
        FrameLayout supportButton = rootView.findViewById(R.id.support_button);
        if (supportButton == null) throw missing(rootView, R.id.support_button);
        FrameLayout editShippingInfoButton = rootView.findViewById(R.id.edit_shipping_info_button);
        if (editShippingInfoButton == null) throw missing(rootView, R.id.edit_shipping_info_button);
        AppCompatImageView settingsImageView = rootView.findViewById(R.id.settings_image_view);
        if (settingsImageView == null) throw missing(rootView, R.id.settings_image_view);
        FrameLayout closeProfileFrameLayout = rootView.findViewById(R.id.close_profile_frame_layout);
        if (closeProfileFrameLayout == null) throw missing(rootView, R.id.close_profile_frame_layout);
        AppCompatImageView secondaryIcon = rootView.findViewById(R.id.secondary_icon);
        if (secondaryIcon == null) throw missing(rootView, R.id.secondary_icon);
        // The search covers rootView itself and then its descendants in order, so for a repeated
        // id such as icon, the first view reached is bound.
        AppCompatImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        AppCompatTextView label = rootView.findViewById(R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        View backgroundView = rootView.findViewById(R.id.background_view);
        if (backgroundView == null) throw missing(rootView, R.id.background_view);
        AppCompatImageView badgeIcon = rootView.findViewById(R.id.badge_icon);
        if (badgeIcon == null) throw missing(rootView, R.id.badge_icon);
        // This is the last lookup; once it passes, all the views are known to be non-null.
        AppCompatImageView iconView = rootView.findViewById(R.id.icon_view);
        if (iconView == null) throw missing(rootView, R.id.icon_view);
        // The cast of rootView runs only after every lookup has succeeded, so a root that is not a
        // ConstraintLayout throws ClassCastException here even though all children were found.
        return new ProfileBinding((ConstraintLayout) rootView, background, selectionOverlay, container, balanceView, iconPrimary, radioButton, divider, imageSecondary, subtitleText, balanceGroup, balanceViewBottom, balanceViewTop, separator, offerGroup, offerBalanceView, titleText, amountText, bannerIcon, clubberBanner, shippingIcon, freeShippingBalanceView, freeShippingOfferView, arrowIcon, checkIcon, footerText, footerDivider, closeIcon, labelOne, labelTwo, labelThree, labelFour, compactBalanceView, squareImage, caption, signInTitleTextView, authContainerView, facebookAuthGroup, profileFacebookAuth, googleAuthGroup, profileGoogleAuth, editShippingInfoButtonText, supportButtonText, logoutTextView, privacyTextView, termsTextView, doNotSellInformationTextView, userIconImageView, profileTierBadge, profileClubIcon, profileUserName, versionCodeTextView, coinsBalanceView, keysBalanceView, ticketsBalanceView, freeRoundsBalanceView, freePlayBalanceView, profileClubberBanner, profileFreeShippingAvailableLayout, profileGetFreeShippingLayout, developerMenu, supportButton, editShippingInfoButton, settingsImageView, closeProfileFrameLayout, secondaryIcon, icon, label, backgroundView, badgeIcon, iconView);
    }

    /**
     * It returns the exception rather than throwing it, so each call site can write throw and the
     * compiler sees that branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName yields the form package:type/entry, so the message ends with id/ and the
        // snake-case id, for example id/caption. For an id unknown to the resources,
        // getResourceName throws Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
