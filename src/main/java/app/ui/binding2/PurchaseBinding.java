/*
 * Inflates and binds a purchase layout with a ConstraintLayout root, a divider view, primary and
 * secondary pressable buttons, a close button, and price and description texts. inflate creates
 * the tree, optionally attaches it to the parent, and calls bind. bind finds the six children in a
 * fixed order. It either throws with the resource name of the first missing one or returns the
 * full binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Returns a detached root with no parent layout params; the caller attaches it later if
     * needed.
     */
    @NonNull
    public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and lands on the error path, with
        // id still set to the lookup that failed.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            // primaryButton and secondaryButton share the type ButtonPressableView, so only their
            // ids keep them apart. Swapping the ids would compile and bind them crosswise.
            ButtonPressableView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ButtonPressableView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
            return new PurchaseBinding((ConstraintLayout) rootView, divider, primaryButton, secondaryButton, closeButton, priceText, descriptionText);
        }
        // Example: with priceText absent, the divider, both buttons and closeButton were found, id
        // is R.id.priceText, and descriptionText is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
