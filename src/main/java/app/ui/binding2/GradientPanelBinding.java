/*
 * Holds typed references to a panel laid out in a LinearLayout root, with six AppCompatTextView
 * fields, two ImageView fields, two FrameLayout fields, a plain View and a
 * RadialGradientBackground. The constructor copies its thirteen arguments into public final fields
 * in parameter order, and getRoot returns the LinearLayout.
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

public final class GradientPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView holderShippingKeyPrizeDate;

    @NonNull
    public final View bgView;

    @NonNull
    public final FrameLayout holderShippingKeyPrizeExchangeButton;

    /**
     * topLabel, bottomLabel, valueText and footerText are four more AppCompatTextView fields
     * beside the date and name texts; nothing in this class sets their text.
     */
    @NonNull
    public final AppCompatTextView topLabel;

    @NonNull
    public final AppCompatTextView bottomLabel;

    @NonNull
    public final ImageView holderShippingKeyPrizeImage;

    @NonNull
    public final AppCompatTextView holderShippingKeyPrizeName;

    @NonNull
    public final ImageView holderShippingKeyPrizeRemoveButton;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * gradientFrame and holderShippingKeyPrizeExchangeButton are separate FrameLayouts; holderShippingKeyPrizeTierBackground is held directly
     * as its own field.
     */
    @NonNull
    public final FrameLayout gradientFrame;

    @NonNull
    public final RadialGradientBackground holderShippingKeyPrizeTierBackground;

    /**
     * Six arguments share AppCompatTextView, and two each share FrameLayout and ImageView, so only
     * the parameter order keeps texts such as topLabel and bottomLabel apart; keep call sites in
     * this exact order.
     */
    public GradientPanelBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView holderShippingKeyPrizeDate, @NonNull View bgView,
            @NonNull FrameLayout holderShippingKeyPrizeExchangeButton,
            @NonNull AppCompatTextView topLabel,
            @NonNull AppCompatTextView bottomLabel,
            @NonNull ImageView holderShippingKeyPrizeImage, @NonNull AppCompatTextView holderShippingKeyPrizeName,
            @NonNull ImageView holderShippingKeyPrizeRemoveButton,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView footerText,
            @NonNull FrameLayout gradientFrame,
            @NonNull RadialGradientBackground holderShippingKeyPrizeTierBackground) {
        // The order of these assignments has no effect on the result; each field is final, so it
        // is written once here and never reassigned.
        this.rootView = rootView;
        this.holderShippingKeyPrizeDate = holderShippingKeyPrizeDate;
        this.bgView = bgView;
        this.holderShippingKeyPrizeExchangeButton = holderShippingKeyPrizeExchangeButton;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.holderShippingKeyPrizeImage = holderShippingKeyPrizeImage;
        this.holderShippingKeyPrizeName = holderShippingKeyPrizeName;
        this.holderShippingKeyPrizeRemoveButton = holderShippingKeyPrizeRemoveButton;
        this.valueText = valueText;
        this.footerText = footerText;
        this.gradientFrame = gradientFrame;
        this.holderShippingKeyPrizeTierBackground = holderShippingKeyPrizeTierBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
