/*
 * Holds typed references to a shipping-related screen: a FrameLayout root, a recycler list,
 * delivery-detail texts, pressable buttons, image and subscription banners, a progress view and a
 * total-cost text. Nothing here inflates or looks views up. The twenty-one children must be found
 * elsewhere and passed to the constructor in its exact parameter order. After construction the
 * fields stay fixed for the life of the binding object.
 */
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
 * bindings, shippingNonVipBanner and shippingVipBanner, so sub-layouts are reached through their own binding
 * objects rather than as flat fields.
 */
public final class MainScreenBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * One of seven AppCompatTextView fields in this binding. Their shared type means only the
     * constructor's argument order keeps them matched to the right views.
     */
    @NonNull
    public final AppCompatTextView addPrize;
    /**
     * Typed only as View, like deliveryDetailsPanel and fragmentShippingListTopBarrier, so
     * class-specific methods need a cast. Any view class at that spot in the layout fits.
     */
    @NonNull
    public final View bottomButtonHolder;
    @NonNull
    public final AppCompatTextView deliveryDetailsAddress;
    @NonNull
    public final AppCompatTextView deliveryDetailsEmail;
    @NonNull
    public final AppCompatTextView deliveryDetailsName;
    @NonNull
    public final View deliveryDetailsPanel;
    @NonNull
    public final AppCompatTextView deliveryDetailsTitle;
    /**
     * Typed as AppCompatTextView, not EditText, so no EditText-specific input methods are
     * available through this field.
     */
    @NonNull
    public final AppCompatTextView editText;
    @NonNull
    public final View fragmentShippingListTopBarrier;
    /**
     * The binding only stores this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView fragmentShippingRecycler;
    /**
     * A FrameLayout container. The outlined title text itself is held separately in shippingTitle.
     */
    @NonNull
    public final FrameLayout fragmentShippingTitle;
    /**
     * Stored like any other child; the binding never shows or hides this progress view.
     */
    @NonNull
    public final FullScreenProgress progressShipping;
    /**
     * shipNowButton and shippingFillYourDetailsButton share the ButtonPressableView type, so
     * swapping them in the constructor call would compile.
     */
    @NonNull
    public final ButtonPressableView shipNowButton;
    @NonNull
    public final ImageView shippingNorbevexClubberBanner;
    @NonNull
    public final ButtonPressableView shippingFillYourDetailsButton;
    /**
     * Held as a binding object rather than a View, so the views of that sub-layout are reached
     * through its fields, not through this class.
     */
    @NonNull
    public final ConstraintButtonBinding shippingNonVipBanner;
    @NonNull
    public final ImageView shippingShadowBackground;
    /**
     * A custom banner view stored directly as a view, unlike the two banner fields held as binding
     * objects.
     */
    @NonNull
    public final SubscriptionOfferBannerView shippingSubscriptionBanner;
    @NonNull
    public final OutlineTextView shippingTitle;
    @NonNull
    public final AppCompatTextView shippingTotalCost;
    /**
     * Second nested binding; like shippingNonVipBanner it is required and cannot be null.
     */
    @NonNull
    public final TextContainerBinding2 shippingVipBanner;
    public MainScreenBinding2(@NonNull final FrameLayout rootLayout,
             @NonNull final AppCompatTextView addPrize,
             @NonNull final View bottomButtonHolder,
             @NonNull final AppCompatTextView deliveryDetailsAddress,
             @NonNull final AppCompatTextView deliveryDetailsEmail,
             @NonNull final AppCompatTextView deliveryDetailsName,
             @NonNull final View deliveryDetailsPanel,
             @NonNull final AppCompatTextView deliveryDetailsTitle,
             @NonNull final AppCompatTextView editText,
             @NonNull final View fragmentShippingListTopBarrier,
             @NonNull final RecyclerView fragmentShippingRecycler,
             @NonNull final FrameLayout fragmentShippingTitle,
             @NonNull final FullScreenProgress progressShipping,
             @NonNull final ButtonPressableView shipNowButton,
             @NonNull final ImageView shippingNorbevexClubberBanner,
             @NonNull final ButtonPressableView shippingFillYourDetailsButton,
             @NonNull final ConstraintButtonBinding shippingNonVipBanner,
             @NonNull final ImageView shippingShadowBackground,
             @NonNull final SubscriptionOfferBannerView shippingSubscriptionBanner,
             @NonNull final OutlineTextView shippingTitle,
             @NonNull final AppCompatTextView shippingTotalCost,
             @NonNull final TextContainerBinding2 shippingVipBanner) {
        this.rootLayout = rootLayout;
        this.addPrize = addPrize;
        this.bottomButtonHolder = bottomButtonHolder;
        this.deliveryDetailsAddress = deliveryDetailsAddress;
        this.deliveryDetailsEmail = deliveryDetailsEmail;
        this.deliveryDetailsName = deliveryDetailsName;
        this.deliveryDetailsPanel = deliveryDetailsPanel;
        this.deliveryDetailsTitle = deliveryDetailsTitle;
        this.editText = editText;
        this.fragmentShippingListTopBarrier = fragmentShippingListTopBarrier;
        this.fragmentShippingRecycler = fragmentShippingRecycler;
        this.fragmentShippingTitle = fragmentShippingTitle;
        this.progressShipping = progressShipping;
        this.shipNowButton = shipNowButton;
        this.shippingNorbevexClubberBanner = shippingNorbevexClubberBanner;
        this.shippingFillYourDetailsButton = shippingFillYourDetailsButton;
        this.shippingNonVipBanner = shippingNonVipBanner;
        this.shippingShadowBackground = shippingShadowBackground;
        this.shippingSubscriptionBanner = shippingSubscriptionBanner;
        this.shippingTitle = shippingTitle;
        this.shippingTotalCost = shippingTotalCost;
        this.shippingVipBanner = shippingVipBanner;
    }

    /**
     * Returns the FrameLayout root; views reached through shippingNonVipBanner and shippingVipBanner sit inside
     * this hierarchy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
