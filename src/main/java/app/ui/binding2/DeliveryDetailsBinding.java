/*
 * Wraps the ConstraintLayout inflated from fragment_delivery_details and exposes thirty-two of its
 * children as final fields. Eleven TextInputLayout fields are each paired by name with a
 * TextInputEditText; the rest are two plain View click spaces, two FrameLayout roots, three text
 * views, an action button and two progress views. inflate builds the tree, optionally adds it to a
 * parent, and gives the root to bind, which looks each child up by ID in field order and calls the
 * constructor only when all were found. A missing child ends bind with a NullPointerException
 * naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

/**
 * Binding for fragment_delivery_details: deliveryDetailsActionButton, deliveryDetailsAddressEditText, deliveryDetailsAddressInput, deliveryDetailsBrimeTixClickSpace, deliveryDetailsBrimeTixEditText, deliveryDetailsBrimeTixInput, deliveryDetailsBrimeTixRoot, deliveryDetailsCityEditText, deliveryDetailsCityInput, deliveryDetailsCountryClickSpace, deliveryDetailsCountryEditText, deliveryDetailsCountryInput, deliveryDetailsEmailEditText, deliveryDetailsEmailInput, deliveryDetailsEnterAddressManually, deliveryDetailsFirstNameEditText, deliveryDetailsFirstNameInput, deliveryDetailsInfoRoot, deliveryDetailsInfoText, deliveryDetailsLastNameEditText, deliveryDetailsLastNameInput, deliveryDetailsLoading, deliveryDetailsOptionalEditText, deliveryDetailsOptionalInput, deliveryDetailsPhoneNumberEditText, deliveryDetailsPhoneNumberInput, deliveryDetailsPostalCodeEditText, deliveryDetailsPostalCodeInput, deliveryDetailsProgress, deliveryDetailsStateEditText, deliveryDetailsStateInput, deliveryDetailsTitle.
 */
public final class DeliveryDetailsBinding implements ViewBinding {
    /**
     * Private; reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ButtonPressableView, so bind requires the view under this ID to be that class or a
     * subclass.
     */
    @NonNull
    public final ButtonPressableView deliveryDetailsActionButton;

    /**
     * Every TextInputEditText field has a TextInputLayout field with the same prefix ending in
     * Input. bind checks the edit text of each pair before its layout, so when both are absent the
     * edit text's ID is the one reported.
     */
    @NonNull
    public final TextInputEditText deliveryDetailsAddressEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsAddressInput;

    /**
     * Typed only as View, so any view class may carry this ID, but callers get only the View API
     * without a cast.
     */
    @NonNull
    public final View deliveryDetailsBrimeTixClickSpace;

    @NonNull
    public final TextInputEditText deliveryDetailsBrimeTixEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsBrimeTixInput;

    /**
     * Looked up after the other three BrimeTix fields. Like every field it is required, so a
     * layout without it cannot be bound.
     */
    @NonNull
    public final FrameLayout deliveryDetailsBrimeTixRoot;

    @NonNull
    public final TextInputEditText deliveryDetailsCityEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsCityInput;

    /**
     * The second plain View field; the same typing note as for deliveryDetailsBrimeTixClickSpace
     * applies.
     */
    @NonNull
    public final View deliveryDetailsCountryClickSpace;

    @NonNull
    public final TextInputEditText deliveryDetailsCountryEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsCountryInput;

    @NonNull
    public final TextInputEditText deliveryDetailsEmailEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsEmailInput;

    /**
     * A text view, not an input; in the lookup order it sits between the Email pair and the
     * FirstName pair.
     */
    @NonNull
    public final AppCompatTextView deliveryDetailsEnterAddressManually;

    @NonNull
    public final TextInputEditText deliveryDetailsFirstNameEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsFirstNameInput;

    /**
     * A FrameLayout named alongside deliveryDetailsInfoText below; bind requires both.
     */
    @NonNull
    public final FrameLayout deliveryDetailsInfoRoot;

    @NonNull
    public final AppCompatTextView deliveryDetailsInfoText;

    @NonNull
    public final TextInputEditText deliveryDetailsLastNameEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsLastNameInput;

    /**
     * A FullScreenProgress, distinct from the plain ProgressBar in deliveryDetailsProgress; both
     * must exist for bind to succeed.
     */
    @NonNull
    public final FullScreenProgress deliveryDetailsLoading;

    /**
     * Despite the name, bind treats this pair as required like every other field.
     */
    @NonNull
    public final TextInputEditText deliveryDetailsOptionalEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsOptionalInput;

    @NonNull
    public final TextInputEditText deliveryDetailsPhoneNumberEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsPhoneNumberInput;

    @NonNull
    public final TextInputEditText deliveryDetailsPostalCodeEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsPostalCodeInput;

    /**
     * A plain ProgressBar, separate from deliveryDetailsLoading; bind looks it up between the
     * PostalCode and State pairs.
     */
    @NonNull
    public final ProgressBar deliveryDetailsProgress;

    @NonNull
    public final TextInputEditText deliveryDetailsStateEditText;

    @NonNull
    public final TextInputLayout deliveryDetailsStateInput;

    /**
     * Last in declaration and lookup order, so it is reported only when every other child was
     * found.
     */
    @NonNull
    public final AppCompatTextView deliveryDetailsTitle;

    /**
     * Many parameters share a type, so passing two TextInputEditText views in each other's place
     * compiles and binds the wrong fields. Arguments must follow the declared order, and nothing
     * here checks for null.
     */
    public DeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView deliveryDetailsActionButton,
            @NonNull TextInputEditText deliveryDetailsAddressEditText,
            @NonNull TextInputLayout deliveryDetailsAddressInput,
            @NonNull View deliveryDetailsBrimeTixClickSpace,
            @NonNull TextInputEditText deliveryDetailsBrimeTixEditText,
            @NonNull TextInputLayout deliveryDetailsBrimeTixInput,
            @NonNull FrameLayout deliveryDetailsBrimeTixRoot,
            @NonNull TextInputEditText deliveryDetailsCityEditText,
            @NonNull TextInputLayout deliveryDetailsCityInput,
            @NonNull View deliveryDetailsCountryClickSpace,
            @NonNull TextInputEditText deliveryDetailsCountryEditText,
            @NonNull TextInputLayout deliveryDetailsCountryInput,
            @NonNull TextInputEditText deliveryDetailsEmailEditText,
            @NonNull TextInputLayout deliveryDetailsEmailInput,
            @NonNull AppCompatTextView deliveryDetailsEnterAddressManually,
            @NonNull TextInputEditText deliveryDetailsFirstNameEditText,
            @NonNull TextInputLayout deliveryDetailsFirstNameInput,
            @NonNull FrameLayout deliveryDetailsInfoRoot,
            @NonNull AppCompatTextView deliveryDetailsInfoText,
            @NonNull TextInputEditText deliveryDetailsLastNameEditText,
            @NonNull TextInputLayout deliveryDetailsLastNameInput,
            @NonNull FullScreenProgress deliveryDetailsLoading,
            @NonNull TextInputEditText deliveryDetailsOptionalEditText,
            @NonNull TextInputLayout deliveryDetailsOptionalInput,
            @NonNull TextInputEditText deliveryDetailsPhoneNumberEditText,
            @NonNull TextInputLayout deliveryDetailsPhoneNumberInput,
            @NonNull TextInputEditText deliveryDetailsPostalCodeEditText,
            @NonNull TextInputLayout deliveryDetailsPostalCodeInput,
            @NonNull ProgressBar deliveryDetailsProgress,
            @NonNull TextInputEditText deliveryDetailsStateEditText,
            @NonNull TextInputLayout deliveryDetailsStateInput,
            @NonNull AppCompatTextView deliveryDetailsTitle) {
        // The fields are final and set only here, so a binding never switches to other views;
        // another layout instance needs another binding.
        this.rootView = rootView;
        this.deliveryDetailsActionButton = deliveryDetailsActionButton;
        this.deliveryDetailsAddressEditText = deliveryDetailsAddressEditText;
        this.deliveryDetailsAddressInput = deliveryDetailsAddressInput;
        this.deliveryDetailsBrimeTixClickSpace = deliveryDetailsBrimeTixClickSpace;
        this.deliveryDetailsBrimeTixEditText = deliveryDetailsBrimeTixEditText;
        this.deliveryDetailsBrimeTixInput = deliveryDetailsBrimeTixInput;
        this.deliveryDetailsBrimeTixRoot = deliveryDetailsBrimeTixRoot;
        this.deliveryDetailsCityEditText = deliveryDetailsCityEditText;
        this.deliveryDetailsCityInput = deliveryDetailsCityInput;
        this.deliveryDetailsCountryClickSpace = deliveryDetailsCountryClickSpace;
        this.deliveryDetailsCountryEditText = deliveryDetailsCountryEditText;
        this.deliveryDetailsCountryInput = deliveryDetailsCountryInput;
        this.deliveryDetailsEmailEditText = deliveryDetailsEmailEditText;
        this.deliveryDetailsEmailInput = deliveryDetailsEmailInput;
        this.deliveryDetailsEnterAddressManually = deliveryDetailsEnterAddressManually;
        this.deliveryDetailsFirstNameEditText = deliveryDetailsFirstNameEditText;
        this.deliveryDetailsFirstNameInput = deliveryDetailsFirstNameInput;
        this.deliveryDetailsInfoRoot = deliveryDetailsInfoRoot;
        this.deliveryDetailsInfoText = deliveryDetailsInfoText;
        this.deliveryDetailsLastNameEditText = deliveryDetailsLastNameEditText;
        this.deliveryDetailsLastNameInput = deliveryDetailsLastNameInput;
        this.deliveryDetailsLoading = deliveryDetailsLoading;
        this.deliveryDetailsOptionalEditText = deliveryDetailsOptionalEditText;
        this.deliveryDetailsOptionalInput = deliveryDetailsOptionalInput;
        this.deliveryDetailsPhoneNumberEditText = deliveryDetailsPhoneNumberEditText;
        this.deliveryDetailsPhoneNumberInput = deliveryDetailsPhoneNumberInput;
        this.deliveryDetailsPostalCodeEditText = deliveryDetailsPostalCodeEditText;
        this.deliveryDetailsPostalCodeInput = deliveryDetailsPostalCodeInput;
        this.deliveryDetailsProgress = deliveryDetailsProgress;
        this.deliveryDetailsStateEditText = deliveryDetailsStateEditText;
        this.deliveryDetailsStateInput = deliveryDetailsStateInput;
        this.deliveryDetailsTitle = deliveryDetailsTitle;
    }

    /**
     * Returns the private root with the narrower ConstraintLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
     * params from a container until it is added somewhere.
     */
    @NonNull
    public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the fragment layout itself. With
        // true it would return parent, and bind would then search and cast parent instead.
        View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
        if (attachToParent) {
            // Added before bind runs, so a failing lookup throws with the view already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup and survives the break, so the code after the block
        // knows which view was absent.
        int id;
        // Each step sets id, looks the view up, and breaks out at the first null. All thirty-two
        // steps must pass to reach the return.
        missingId: {
            id = R.id.deliveryDetailsActionButton;
            // Null when no view under rootView has this ID. A view of the wrong class here throws
            // ClassCastException instead of breaking.
            ButtonPressableView deliveryDetailsActionButton = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsActionButton == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsAddressEditText;
            TextInputEditText deliveryDetailsAddressEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsAddressEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsAddressInput;
            TextInputLayout deliveryDetailsAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsAddressInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsBrimeTixClickSpace;
            // Accepts any View subclass under this ID, so this step fails only when the ID is
            // absent.
            View deliveryDetailsBrimeTixClickSpace = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsBrimeTixClickSpace == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsBrimeTixEditText;
            TextInputEditText deliveryDetailsBrimeTixEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsBrimeTixEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsBrimeTixInput;
            TextInputLayout deliveryDetailsBrimeTixInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsBrimeTixInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsBrimeTixRoot;
            // Checked after the BrimeTix click space, edit text and input, completing that group
            // before the City pair.
            FrameLayout deliveryDetailsBrimeTixRoot = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsBrimeTixRoot == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsCityEditText;
            TextInputEditText deliveryDetailsCityEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsCityEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsCityInput;
            TextInputLayout deliveryDetailsCityInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsCityInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsCountryClickSpace;
            View deliveryDetailsCountryClickSpace = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsCountryClickSpace == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsCountryEditText;
            TextInputEditText deliveryDetailsCountryEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsCountryEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsCountryInput;
            TextInputLayout deliveryDetailsCountryInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsCountryInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsEmailEditText;
            TextInputEditText deliveryDetailsEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsEmailEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsEmailInput;
            TextInputLayout deliveryDetailsEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsEmailInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsEnterAddressManually;
            // Expected to be an AppCompatTextView. A plain TextView under this ID would fail the
            // assignment with ClassCastException, since AppCompatTextView extends TextView and not
            // the reverse.
            AppCompatTextView deliveryDetailsEnterAddressManually = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsEnterAddressManually == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsFirstNameEditText;
            TextInputEditText deliveryDetailsFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsFirstNameEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsFirstNameInput;
            TextInputLayout deliveryDetailsFirstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsFirstNameInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsInfoRoot;
            FrameLayout deliveryDetailsInfoRoot = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsInfoRoot == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsInfoText;
            AppCompatTextView deliveryDetailsInfoText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsInfoText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsLastNameEditText;
            TextInputEditText deliveryDetailsLastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsLastNameEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsLastNameInput;
            TextInputLayout deliveryDetailsLastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsLastNameInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsLoading;
            // Must be a FullScreenProgress; the ProgressBar lookup comes later, after the
            // PostalCode pair.
            FullScreenProgress deliveryDetailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsLoading == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsOptionalEditText;
            TextInputEditText deliveryDetailsOptionalEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsOptionalEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsOptionalInput;
            TextInputLayout deliveryDetailsOptionalInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsOptionalInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsPhoneNumberEditText;
            TextInputEditText deliveryDetailsPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsPhoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsPhoneNumberInput;
            TextInputLayout deliveryDetailsPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsPhoneNumberInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsPostalCodeEditText;
            TextInputEditText deliveryDetailsPostalCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsPostalCodeEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsPostalCodeInput;
            TextInputLayout deliveryDetailsPostalCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsPostalCodeInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsProgress;
            // If the layout lacked only this view, the twenty-eight lookups before it would pass
            // and the error would name deliveryDetailsProgress.
            ProgressBar deliveryDetailsProgress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsProgress == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsStateEditText;
            TextInputEditText deliveryDetailsStateEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsStateEditText == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsStateInput;
            TextInputLayout deliveryDetailsStateInput = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsStateInput == null) {
                break missingId;
            }

            id = R.id.deliveryDetailsTitle;
            // The final lookup; passing it means every field can be set.
            AppCompatTextView deliveryDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise, even after all children were found.
            return new DeliveryDetailsBinding((ConstraintLayout) rootView, deliveryDetailsActionButton, deliveryDetailsAddressEditText, deliveryDetailsAddressInput, deliveryDetailsBrimeTixClickSpace, deliveryDetailsBrimeTixEditText, deliveryDetailsBrimeTixInput, deliveryDetailsBrimeTixRoot, deliveryDetailsCityEditText, deliveryDetailsCityInput, deliveryDetailsCountryClickSpace, deliveryDetailsCountryEditText, deliveryDetailsCountryInput, deliveryDetailsEmailEditText, deliveryDetailsEmailInput, deliveryDetailsEnterAddressManually, deliveryDetailsFirstNameEditText, deliveryDetailsFirstNameInput, deliveryDetailsInfoRoot, deliveryDetailsInfoText, deliveryDetailsLastNameEditText, deliveryDetailsLastNameInput, deliveryDetailsLoading, deliveryDetailsOptionalEditText, deliveryDetailsOptionalInput, deliveryDetailsPhoneNumberEditText, deliveryDetailsPhoneNumberInput, deliveryDetailsPostalCodeEditText, deliveryDetailsPostalCodeInput, deliveryDetailsProgress, deliveryDetailsStateEditText, deliveryDetailsStateInput, deliveryDetailsTitle);
        }
        // Turns the int ID into its full resource name, such as package:id/deliveryDetailsTitle,
        // so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so every field of a returned instance
        // refers to a found view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
