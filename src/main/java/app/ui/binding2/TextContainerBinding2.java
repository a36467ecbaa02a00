/*
 * Keeps a ConstraintLayout root and one text view child together as final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextContainerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView shippingVipBannerText;

    public TextContainerBinding2(@NonNull AppCompatTextView shippingVipBannerText,
            @NonNull ConstraintLayout rootView) {
        // Unlike the other bindings in this package, the constructor takes the text view first and
        // the root second; since the two types differ, a reversed call does not compile.
        this.rootView = rootView;
        this.shippingVipBannerText = shippingVipBannerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
