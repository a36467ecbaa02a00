/*
 * Holds references to a checkout layout: a ConstraintLayout root with header and footer
 * LinearLayouts, a close button, outlined title and price texts, and a subtitle. With only a
 * constructor and getRoot, the caller must find all six children and pass them in parameter order.
 * The binding stores them in final fields and returns the root on request.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class CheckoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final OutlineTextView priceText;
    @NonNull
    public final LinearLayout footerContainer;
    /**
     * titleText and priceText are both OutlineTextView, and headerContainer and footerContainer
     * are both LinearLayout, so swapping either pair here compiles without any error.
     */
    public CheckoutBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final LinearLayout headerContainer,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final OutlineTextView titleText,
             @NonNull final AppCompatTextView subtitleText,
             @NonNull final OutlineTextView priceText,
             @NonNull final LinearLayout footerContainer) {
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
