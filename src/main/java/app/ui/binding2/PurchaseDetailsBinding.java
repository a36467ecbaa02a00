/*
 * Inflates the purchase_details layout and wraps its root ConstraintLayout and ten child views: an
 * image button, three text views, three radio buttons, an edit text, a button and a FrameLayout.
 * inflate hands the inflated root to bind. bind looks up each child by ID in declaration order,
 * stops at the first missing one and throws with that ID's resource name. The constructor is
 * public and unchecked, so instances made outside bind carry whatever views the caller passes.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the purchase details screen: the item and its total, the three payment methods, the
 * email field, the purchase button and the loading overlay.
 */
public final class PurchaseDetailsBinding implements ViewBinding {
    /**
     * Public here and also returned by getRoot, so callers can reach the root through either.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatRadioButton googlePayButton;
    @NonNull
    public final AppCompatRadioButton cardButton;
    @NonNull
    public final AppCompatRadioButton paypalButton;
    @NonNull
    public final AppCompatEditText emailEditText;
    @NonNull
    public final AppCompatButton purchaseButton;
    @NonNull
    public final FrameLayout loadingView;

    /**
     * Assigns every reference unchanged; nothing ties these views to one layout unless the caller
     * came through bind.
     */
    public PurchaseDetailsBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final AppCompatTextView titleText,
             @NonNull final AppCompatTextView amountText,
             @NonNull final AppCompatTextView priceText,
             @NonNull final AppCompatRadioButton googlePayButton,
             @NonNull final AppCompatRadioButton cardButton,
             @NonNull final AppCompatRadioButton paypalButton,
             @NonNull final AppCompatEditText emailEditText,
             @NonNull final AppCompatButton purchaseButton,
             @NonNull final FrameLayout loadingView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.googlePayButton = googlePayButton;
        this.cardButton = cardButton;
        this.paypalButton = paypalButton;
        this.emailEditText = emailEditText;
        this.purchaseButton = purchaseButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and the addView
        // below attaches when asked. Asking to attach with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.purchase_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseDetailsBinding bind(@NonNull View rootView) {
        // Updated just before each lookup so the code after the labeled block knows which ID
        // failed.
        int id;
        missingId: {
            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.amountText;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.googlePayButton;
            // The three radio buttons are looked up independently; nothing here groups them or
            // checks that one is selected.
            AppCompatRadioButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePayButton == null) {
                break missingId;
            }

            id = R.id.cardButton;
            AppCompatRadioButton cardButton = ViewBindings.findChildViewById(rootView, id);
            if (cardButton == null) {
                break missingId;
            }

            id = R.id.paypalButton;
            AppCompatRadioButton paypalButton = ViewBindings.findChildViewById(rootView, id);
            if (paypalButton == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.purchaseButton;
            AppCompatButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The generic lookup is assigned to FrameLayout, so a view of another class under this
            // ID raises ClassCastException rather than a missing-view error.
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout; any other root type fails this
            // cast after all ten lookups succeed.
            return new PurchaseDetailsBinding((ConstraintLayout) rootView, closeButton, titleText, amountText, priceText, googlePayButton, cardButton, paypalButton, emailEditText, purchaseButton, loadingView);
        }
        // Turns the numeric ID into its resource name for the message, so a missing emailEditText,
        // for example, is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
