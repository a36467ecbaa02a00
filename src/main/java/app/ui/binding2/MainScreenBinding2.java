package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.ui.shipping.views.SubscriptionOfferBannerView;

/**
 * Binding for the main screen with a FrameLayout root. Besides plain views it holds two nested
 * bindings, ticketItem and footerItem, so sub-layouts are reached through their own binding
 * objects rather than as flat fields.
 */
public final class MainScreenBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView addPrize;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView deliveryDetailsAddress;
    @NonNull
    public final AppCompatTextView deliveryDetailsEmail;
    @NonNull
    public final AppCompatTextView deliveryDetailsName;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final AppCompatTextView deliveryDetailsTitle;
    @NonNull
    public final AppCompatTextView editText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final ButtonPressableView shipNowButton;
    @NonNull
    public final ImageView shippingNorbevexClubberBanner;
    @NonNull
    public final ButtonPressableView shippingFillYourDetailsButton;
    /**
     * Nested binding, not a view; its own getRoot gives the included layout's root.
     */
    @NonNull
    public final ConstraintButtonBinding ticketItem;
    @NonNull
    public final ImageView shippingShadowBackground;
    @NonNull
    public final SubscriptionOfferBannerView shippingSubscriptionBanner;
    @NonNull
    public final OutlineTextView shippingTitle;
    @NonNull
    public final AppCompatTextView captionText;
    /**
     * Second nested binding; like ticketItem it is required and cannot be null.
     */
    @NonNull
    public final TextContainerBinding2 footerItem;
    /**
     * Takes twenty-two arguments in a fixed order; several share a type, for example five
     * AppCompatTextView labels and three View dividers, so swapping two of them compiles yet wires
     * the wrong view to a field. Keep the call site and this order in step.
     */
    public MainScreenBinding2(@NonNull final FrameLayout rootLayout,
             @NonNull final AppCompatTextView addPrize,
             @NonNull final View topDivider,
             @NonNull final AppCompatTextView deliveryDetailsAddress,
             @NonNull final AppCompatTextView deliveryDetailsEmail,
             @NonNull final AppCompatTextView deliveryDetailsName,
             @NonNull final View middleDivider,
             @NonNull final AppCompatTextView deliveryDetailsTitle,
             @NonNull final AppCompatTextView editText,
             @NonNull final View bottomDivider,
             @NonNull final RecyclerView itemsList,
             @NonNull final FrameLayout contentContainer,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final ButtonPressableView shipNowButton,
             @NonNull final ImageView shippingNorbevexClubberBanner,
             @NonNull final ButtonPressableView shippingFillYourDetailsButton,
             @NonNull final ConstraintButtonBinding ticketItem,
             @NonNull final ImageView shippingShadowBackground,
             @NonNull final SubscriptionOfferBannerView shippingSubscriptionBanner,
             @NonNull final OutlineTextView shippingTitle,
             @NonNull final AppCompatTextView captionText,
             @NonNull final TextContainerBinding2 footerItem) {
        this.rootLayout = rootLayout;
        this.addPrize = addPrize;
        this.topDivider = topDivider;
        this.deliveryDetailsAddress = deliveryDetailsAddress;
        this.deliveryDetailsEmail = deliveryDetailsEmail;
        this.deliveryDetailsName = deliveryDetailsName;
        this.middleDivider = middleDivider;
        this.deliveryDetailsTitle = deliveryDetailsTitle;
        this.editText = editText;
        this.bottomDivider = bottomDivider;
        this.itemsList = itemsList;
        this.contentContainer = contentContainer;
        this.loadingView = loadingView;
        this.shipNowButton = shipNowButton;
        this.shippingNorbevexClubberBanner = shippingNorbevexClubberBanner;
        this.shippingFillYourDetailsButton = shippingFillYourDetailsButton;
        this.ticketItem = ticketItem;
        this.shippingShadowBackground = shippingShadowBackground;
        this.shippingSubscriptionBanner = shippingSubscriptionBanner;
        this.shippingTitle = shippingTitle;
        this.captionText = captionText;
        this.footerItem = footerItem;
    }

    /**
     * Returns the FrameLayout root; views reached through ticketItem and footerItem sit inside
     * this hierarchy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
