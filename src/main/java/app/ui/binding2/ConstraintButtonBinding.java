/*
 * Wraps a ConstraintLayout root and its single AppCompatImageButton child in one object, so
 * callers can pass both around together.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton shippingNonVipBannerInfo;

    public ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton shippingNonVipBannerInfo) {
        this.rootView = rootView;
        this.shippingNonVipBannerInfo = shippingNonVipBannerInfo;
    }

    /**
     * Returns the stored root unchanged; no lookup happens after construction.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
