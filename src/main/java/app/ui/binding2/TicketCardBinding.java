/*
 * Holds the views of a ConstraintLayout ticket card. The card has a header outline text, a
 * description text with a gradient frame image, a pressable button, an arrow image, three value
 * texts, a divider, an image with a mask image, and a constraint Group. It implements ViewBinding
 * with the ConstraintLayout as root. The constructor is the only way to build it, so the caller
 * finds each view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class TicketCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * BOTTOM_UI_STATE is a constraint Group, so changing its visibility applies to every view it
     * references at once.
     */
    @NonNull
    public final Group BOTTOM_UI_STATE;

    @NonNull
    public final ButtonPressableView button;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final ImageView descriptionFrameGradient;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView giftcardArrow1;

    @NonNull
    public final AppCompatTextView giftcardValue1;

    @NonNull
    public final AppCompatTextView giftcardValue2;

    @NonNull
    public final AppCompatTextView giftcardValue3;

    @NonNull
    public final OutlineTextView headerText;

    @NonNull
    public final ImageView imageImage;

    @NonNull
    public final ImageView productThumbnailMask;

    /**
     * The parameters mix types in an order unlike the field list. The four AppCompatTextView
     * arguments (descText, giftcardValue1, giftcardValue2, giftcardValue3) can be swapped without
     * a compile error, and so can the four ImageView ones (descriptionFrameGradient,
     * giftcardArrow1, imageImage, productThumbnailMask).
     */
    public TicketCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull OutlineTextView headerText,
            @NonNull Group BOTTOM_UI_STATE,
            @NonNull ImageView descriptionFrameGradient,
            @NonNull ButtonPressableView button,
            @NonNull ImageView giftcardArrow1,
            @NonNull AppCompatTextView descText,
            @NonNull AppCompatTextView giftcardValue1,
            @NonNull View divider,
            @NonNull AppCompatTextView giftcardValue2,
            @NonNull ImageView imageImage,
            @NonNull ImageView productThumbnailMask,
            @NonNull AppCompatTextView giftcardValue3
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.BOTTOM_UI_STATE = BOTTOM_UI_STATE;
        this.descriptionFrameGradient = descriptionFrameGradient;
        this.button = button;
        this.giftcardArrow1 = giftcardArrow1;
        this.descText = descText;
        this.giftcardValue1 = giftcardValue1;
        this.divider = divider;
        this.giftcardValue2 = giftcardValue2;
        this.imageImage = imageImage;
        this.productThumbnailMask = productThumbnailMask;
        this.giftcardValue3 = giftcardValue3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
