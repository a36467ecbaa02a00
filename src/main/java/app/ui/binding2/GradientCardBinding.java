/*
 * Holds typed references to a card laid out in a LinearLayout root: date and name texts, an image,
 * a remove control, a FrameLayout exchange container, a plain background View and a
 * RadialGradientBackground. The constructor copies its eight arguments into public final fields,
 * and getRoot returns the LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.util.view.RadialGradientBackground;

public final class GradientCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView holderShippingRegularPrizeDate;

    @NonNull
    public final View bgView;

    /**
     * This exchange control is typed as a FrameLayout, not a Button, so any click behaviour comes
     * from a listener set on the container view.
     */
    @NonNull
    public final FrameLayout holderShippingRegularPrizeExchangeButton;

    @NonNull
    public final ImageView holderShippingRegularPrizeImage;

    @NonNull
    public final AppCompatTextView holderShippingRegularPrizeName;

    /**
     * The remove control is an ImageView rather than a button widget; it reacts to taps only once
     * a click listener is set on it.
     */
    @NonNull
    public final ImageView holderShippingRegularPrizeRemoveButton;

    /**
     * The gradient background is held as its own field, separate from bgView, so the two can be
     * changed independently.
     */
    @NonNull
    public final RadialGradientBackground holderShippingRegularPrizeTierBackground;

    /**
     * holderShippingRegularPrizeImage and holderShippingRegularPrizeRemoveButton are both ImageView, and holderShippingRegularPrizeDate and holderShippingRegularPrizeName both
     * AppCompatTextView; the argument order alone keeps each in its own field.
     */
    public GradientCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView holderShippingRegularPrizeDate, @NonNull View bgView,
            @NonNull FrameLayout holderShippingRegularPrizeExchangeButton, @NonNull ImageView holderShippingRegularPrizeImage,
            @NonNull AppCompatTextView holderShippingRegularPrizeName,
            @NonNull ImageView holderShippingRegularPrizeRemoveButton,
            @NonNull RadialGradientBackground holderShippingRegularPrizeTierBackground) {
        this.rootView = rootView;
        this.holderShippingRegularPrizeDate = holderShippingRegularPrizeDate;
        this.bgView = bgView;
        this.holderShippingRegularPrizeExchangeButton = holderShippingRegularPrizeExchangeButton;
        this.holderShippingRegularPrizeImage = holderShippingRegularPrizeImage;
        this.holderShippingRegularPrizeName = holderShippingRegularPrizeName;
        this.holderShippingRegularPrizeRemoveButton = holderShippingRegularPrizeRemoveButton;
        this.holderShippingRegularPrizeTierBackground = holderShippingRegularPrizeTierBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
