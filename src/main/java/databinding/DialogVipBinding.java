/*
 * Gives typed access to the views of the dialog_vip layout, whose root is a ConstraintLayout
 * holding a pressable button, two images and four text views. Either inflate builds the tree and
 * passes its root to bind, or a caller runs bind on a tree it already inflated. bind resolves each
 * child by resource id before any object is made, so every field of a returned binding is non-null
 * and no partial binding ever exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for dialog_vip: dialogVipButton, dialogVipCloseImage, dialogVipCoinImage, dialogVipCoins, dialogVipCoinsFor, dialogVipPrice, dialogVipVipOnlyText.
 */
public final class DialogVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView dialogVipButton;

    @NonNull
    public final ImageView dialogVipCloseImage;

    @NonNull
    public final ImageView dialogVipCoinImage;

    @NonNull
    public final AppCompatTextView dialogVipCoins;

    @NonNull
    public final AppCompatTextView dialogVipCoinsFor;

    @NonNull
    public final AppCompatTextView dialogVipPrice;

    @NonNull
    public final AppCompatTextView dialogVipVipOnlyText;

    /**
     * Only stores the views it is given and does no lookup or check of its own, so code that calls
     * it directly instead of going through bind must pass the matching views itself.
     */
    public DialogVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView dialogVipButton,
            @NonNull ImageView dialogVipCloseImage,
            @NonNull ImageView dialogVipCoinImage,
            @NonNull AppCompatTextView dialogVipCoins,
            @NonNull AppCompatTextView dialogVipCoinsFor,
            @NonNull AppCompatTextView dialogVipPrice,
            @NonNull AppCompatTextView dialogVipVipOnlyText) {
        this.rootView = rootView;
        this.dialogVipButton = dialogVipButton;
        this.dialogVipCloseImage = dialogVipCloseImage;
        this.dialogVipCoinImage = dialogVipCoinImage;
        this.dialogVipCoins = dialogVipCoins;
        this.dialogVipCoinsFor = dialogVipCoinsFor;
        this.dialogVipPrice = dialogVipPrice;
        this.dialogVipVipOnlyText = dialogVipVipOnlyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
     * LayoutParams, and the caller must size or place the root.
     */
    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even with a parent: the parent only supplies
        // LayoutParams and addView below does the attaching, because inflating with attachToRoot
        // true would return the parent instead of the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_vip, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent in that case throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a jump target: each step writes its id before the lookup, so
        // breaking out leaves id holding the first view that was not found, and later lookups are
        // skipped.
        missingId: {
            id = R.id.dialogVipButton;
            // findChildViewById searches the views below rootView, and its generic result is cast
            // to the declared type, so an id present on a view of another class throws
            // ClassCastException rather than breaking out.
            ButtonPressableView dialogVipButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipButton == null) {
                break missingId;
            }

            id = R.id.dialogVipCloseImage;
            ImageView dialogVipCloseImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipCloseImage == null) {
                break missingId;
            }

            id = R.id.dialogVipCoinImage;
            ImageView dialogVipCoinImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipCoinImage == null) {
                break missingId;
            }

            id = R.id.dialogVipCoins;
            AppCompatTextView dialogVipCoins = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipCoins == null) {
                break missingId;
            }

            id = R.id.dialogVipCoinsFor;
            AppCompatTextView dialogVipCoinsFor = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipCoinsFor == null) {
                break missingId;
            }

            id = R.id.dialogVipPrice;
            AppCompatTextView dialogVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipPrice == null) {
                break missingId;
            }

            id = R.id.dialogVipVipOnlyText;
            AppCompatTextView dialogVipVipOnlyText = ViewBindings.findChildViewById(rootView, id);
            if (dialogVipVipOnlyText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new DialogVipBinding((ConstraintLayout) rootView, dialogVipButton, dialogVipCloseImage, dialogVipCoinImage, dialogVipCoins, dialogVipCoinsFor, dialogVipPrice, dialogVipVipOnlyText);
        }
        // getResourceName turns the numeric id into its full name in package:id/entry form, for
        // example one ending in id/dialogVipPrice, so the message tells which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
