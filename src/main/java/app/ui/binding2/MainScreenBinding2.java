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
    public final AppCompatTextView titleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final AppCompatTextView fifthLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final ButtonPressableView primaryButton;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ButtonPressableView secondaryButton;
    /**
     * Nested binding, not a view; its own getRoot gives the included layout's root.
     */
    @NonNull
    public final ConstraintButtonBinding ticketItem;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final SubscriptionOfferBannerView bannerView;
    @NonNull
    public final OutlineTextView headline;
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
             @NonNull final AppCompatTextView titleText,
             @NonNull final View topDivider,
             @NonNull final AppCompatTextView firstLabel,
             @NonNull final AppCompatTextView secondLabel,
             @NonNull final AppCompatTextView thirdLabel,
             @NonNull final View middleDivider,
             @NonNull final AppCompatTextView fourthLabel,
             @NonNull final AppCompatTextView fifthLabel,
             @NonNull final View bottomDivider,
             @NonNull final RecyclerView itemsList,
             @NonNull final FrameLayout contentContainer,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final ButtonPressableView primaryButton,
             @NonNull final ImageView primaryIcon,
             @NonNull final ButtonPressableView secondaryButton,
             @NonNull final ConstraintButtonBinding ticketItem,
             @NonNull final ImageView secondaryIcon,
             @NonNull final SubscriptionOfferBannerView bannerView,
             @NonNull final OutlineTextView headline,
             @NonNull final AppCompatTextView captionText,
             @NonNull final TextContainerBinding2 footerItem) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.middleDivider = middleDivider;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.bottomDivider = bottomDivider;
        this.itemsList = itemsList;
        this.contentContainer = contentContainer;
        this.loadingView = loadingView;
        this.primaryButton = primaryButton;
        this.primaryIcon = primaryIcon;
        this.secondaryButton = secondaryButton;
        this.ticketItem = ticketItem;
        this.secondaryIcon = secondaryIcon;
        this.bannerView = bannerView;
        this.headline = headline;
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
