package fb;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.SquareImageView;
import com.synorio.norbevex.profile.impl.views.BalanceProfileView;
import com.synorio.norbevex.profile.impl.views.ClubberBannerProfileView;
import com.synorio.norbevex.profile.impl.views.FreeShippingBalanceProfileView;
import com.synorio.norbevex.profile.impl.views.FreeShippingOfferProfileView;

/**
 * View binding for the profile layout. Each field is a non-null view reference, and every one is
 * set exactly once in the constructor.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BalanceProfileView balanceView;

    @NonNull
    public final BalanceProfileView balanceViewBottom;

    @NonNull
    public final BalanceProfileView balanceViewTop;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView iconPrimary;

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
     * The Group is a ConstraintLayout helper rather than a drawable view. Toggling its visibility
     * affects the views it references, not the group itself.
     */
    @NonNull
    public final Group balanceGroup;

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

    @NonNull
    public final ClubberBannerProfileView clubberBanner;

    @NonNull
    public final AppCompatImageView shippingIcon;

    @NonNull
    public final FreeShippingBalanceProfileView freeShippingBalanceView;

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

    @NonNull
    public final AppCompatImageView closeIcon;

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

    @NonNull
    public final SquareImageView squareImage;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * The parameter order does not match the field declaration order. This constructor takes 35
     * arguments, and several of them share a type. For example, five are BalanceProfileView and
     * four are labelOne through labelFour. If two arguments of the same type are swapped, the code
     * still compiles but binds the wrong views. Any caller has to keep this exact sequence.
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
            @NonNull AppCompatTextView caption) {
        // Only plain assignments happen here. No view is looked up or checked, so the nullness
        // promised by @NonNull relies entirely on the caller.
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
    }

    /**
     * Returns the outer ConstraintLayout. Every other view in this binding is a descendant of it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
