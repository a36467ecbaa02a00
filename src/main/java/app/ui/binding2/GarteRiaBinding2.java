/*
 * Holds the views of a FrameLayout screen that stacks several layers. They are custom background
 * and widget views, gift icon images, Lottie animations, a text view, a tooltip, a container with
 * a cover, and plain views named as dims, an overlay and a mask. It implements ViewBinding, so
 * getRoot returns the FrameLayout. This class has no lookup code; the caller builds the instance
 * from views it has already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaBackgroundView;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaNorbevex;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaSmallWidget;

import androidx.viewbinding.ViewBinding;

public final class GarteRiaBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final GarteRiaBackgroundView background;

    @NonNull
    public final GarteRiaNorbevex norbevex;

    @NonNull
    public final ImageView dailyGiftArrow;

    /**
     * ftueContainer is typed as FrameLayout, so code can add child views to it, unlike
     * ftueContainerCover, which is a plain View.
     */
    @NonNull
    public final FrameLayout ftueContainer;

    @NonNull
    public final View ftueContainerCover;

    @NonNull
    public final LottieAnimationView giftIcon;

    @NonNull
    public final ImageView giftIconFrame;

    @NonNull
    public final ImageView giftIconGlow;

    @NonNull
    public final View screenDim;

    @NonNull
    public final View screenDimFull;

    @NonNull
    public final GarteRiaSmallWidget smallWidget;

    @NonNull
    public final LottieAnimationView starEffect;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AnimatedContentTooltip tooltip;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View maskView;

    /**
     * Five parameters are plain View (ftueContainerCover, screenDim, screenDimFull, overlayView,
     * maskView), three are ImageView and two are LottieAnimationView. The compiler therefore
     * cannot catch arguments placed in the wrong slot among them, and this order also differs from
     * the field declaration order.
     */
    public GarteRiaBinding2(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout ftueContainer,
            @NonNull View ftueContainerCover,
            @NonNull View screenDim,
            @NonNull View screenDimFull,
            @NonNull ImageView dailyGiftArrow,
            @NonNull GarteRiaBackgroundView background,
            @NonNull GarteRiaNorbevex norbevex,
            @NonNull ImageView giftIconFrame,
            @NonNull LottieAnimationView giftIcon,
            @NonNull GarteRiaSmallWidget smallWidget,
            @NonNull ImageView giftIconGlow,
            @NonNull TextView textView,
            @NonNull LottieAnimationView starEffect,
            @NonNull AnimatedContentTooltip tooltip,
            @NonNull View overlayView,
            @NonNull View maskView
    ) {
        this.rootView = rootView;
        this.ftueContainer = ftueContainer;
        this.ftueContainerCover = ftueContainerCover;
        this.screenDim = screenDim;
        this.screenDimFull = screenDimFull;
        this.dailyGiftArrow = dailyGiftArrow;
        this.background = background;
        this.norbevex = norbevex;
        this.giftIconFrame = giftIconFrame;
        this.giftIcon = giftIcon;
        this.smallWidget = smallWidget;
        this.giftIconGlow = giftIconGlow;
        this.textView = textView;
        this.starEffect = starEffect;
        this.tooltip = tooltip;
        this.overlayView = overlayView;
        this.maskView = maskView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
