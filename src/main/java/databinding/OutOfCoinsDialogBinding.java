/*
 * Connects the inflated dialog_out_of_coins layout to typed references for its texts, icon, back
 * image and pressable action button. inflate builds the views without attaching them, optionally
 * adds them to the parent, then delegates to bind. bind resolves each child by id in a fixed order
 * and only then calls the private constructor, so every instance holds all seven views. A missing
 * child aborts with a NullPointerException naming the id rather than yielding a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for dialog_out_of_coins: the out-of-coins offer (RalneZaDialog): the coins amount, subtitle, sale
 * badge, buy button, back button and the link to the store.
 */
public final class OutOfCoinsDialogBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final com.synorio.norbevex.apputils.views.ButtonPressableView actionButton;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView tertiaryText;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * references is null.
     */
    private OutOfCoinsDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView labelText,
            @NonNull android.widget.TextView secondaryText,
            @NonNull com.synorio.norbevex.apputils.views.ButtonPressableView actionButton,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.widget.TextView primaryText,
            @NonNull android.widget.ImageView backButton,
            @NonNull android.widget.TextView tertiaryText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.secondaryText = secondaryText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.backButton = backButton;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutOfCoinsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params are applied to the root; attachment
        // happens below so the method can still return the root, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_out_of_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutOfCoinsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view that
        // was not found, so the error below names the first missing one in lookup order; for
        // example, with label_text present and secondary_text absent, the message ends in the
        // resource name of secondary_text.
        missingId: {
            id = R.id.label_text;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            android.widget.TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.action_button;
            com.synorio.norbevex.apputils.views.ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.primary_text;
            android.widget.TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.back_button;
            android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tertiary_text;
            android.widget.TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so binding a root of another type fails
            // with a ClassCastException even when every child was found.
            return new OutOfCoinsDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, labelText, secondaryText, actionButton, iconImage, primaryText, backButton, tertiaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
