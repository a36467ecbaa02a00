package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for a purchase layout with two pressable buttons, a close button and two text views.
 */
public final class PurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ButtonPressableView primaryButton;
    @NonNull
    public final ButtonPressableView secondaryButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView descriptionText;
    /**
     * primaryButton and secondaryButton share a type, as do priceText and descriptionText; only
     * the position of each argument decides which field it fills.
     */
    public PurchaseBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final View divider,
             @NonNull final ButtonPressableView primaryButton,
             @NonNull final ButtonPressableView secondaryButton,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final AppCompatTextView priceText,
             @NonNull final AppCompatTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the root ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
