/*
 * Holds the views of a ConstraintLayout card and exposes the root through ViewBinding. The card
 * has a background image, a rounded gradient rectangle, two outline text views, an arrow image and
 * a ticket image. The constructor is the only way to build it, with every view supplied by the
 * caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

import androidx.viewbinding.ViewBinding;

public final class GradientCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView background1;

    @NonNull
    public final OutlineTextView headerText;

    @NonNull
    public final OutlineTextView homepageCCtaGiftcard1;

    @NonNull
    public final ImageView ticketImage;

    @NonNull
    public final RoundedRectangleWithGradient wrapRoundedRectangleWithGradient5;

    /**
     * headerText and homepageCCtaGiftcard1 are both OutlineTextView, and background1, arrowImage
     * and ticketImage are all ImageView. Arguments must follow this parameter order, which is not
     * the field order, or they land in the wrong fields without a compile error.
     */
    public GradientCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView background1,
            @NonNull RoundedRectangleWithGradient wrapRoundedRectangleWithGradient5,
            @NonNull OutlineTextView headerText,
            @NonNull OutlineTextView homepageCCtaGiftcard1,
            @NonNull ImageView arrowImage,
            @NonNull ImageView ticketImage
    ) {
        this.rootView = rootView;
        this.background1 = background1;
        this.wrapRoundedRectangleWithGradient5 = wrapRoundedRectangleWithGradient5;
        this.headerText = headerText;
        this.homepageCCtaGiftcard1 = homepageCCtaGiftcard1;
        this.arrowImage = arrowImage;
        this.ticketImage = ticketImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
