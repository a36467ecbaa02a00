/*
 * Gives typed access to the root ConstraintLayout of dialog_free_round_compensation and four views
 * in it: three text views and one ButtonPressableView. Inflate creates the tree, then bind finds
 * the four views by id in declaration order and builds the instance only if all are present. On
 * the first missing view, bind stops and throws a NullPointerException whose message holds that
 * view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for dialog_free_round_compensation: dialogFreeRoundCompensationAmount, dialogFreeRoundCompensationDescription1, dialogFreeRoundCompensationDescription2, dialogFreeRoundCompensationMainAction.
 */
public final class DialogFreeRoundCompensationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields are final and, for instances made by bind, never null.
     */
    @NonNull
    public final AppCompatTextView dialogFreeRoundCompensationAmount;

    @NonNull
    public final AppCompatTextView dialogFreeRoundCompensationDescription1;

    @NonNull
    public final AppCompatTextView dialogFreeRoundCompensationDescription2;

    @NonNull
    public final ButtonPressableView dialogFreeRoundCompensationMainAction;

    /**
     * Public, so code can also build an instance from views it found itself; no check is done
     * here.
     */
    public DialogFreeRoundCompensationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogFreeRoundCompensationAmount,
            @NonNull AppCompatTextView dialogFreeRoundCompensationDescription1,
            @NonNull AppCompatTextView dialogFreeRoundCompensationDescription2,
            @NonNull ButtonPressableView dialogFreeRoundCompensationMainAction) {
        this.rootView = rootView;
        this.dialogFreeRoundCompensationAmount = dialogFreeRoundCompensationAmount;
        this.dialogFreeRoundCompensationDescription1 = dialogFreeRoundCompensationDescription1;
        this.dialogFreeRoundCompensationDescription2 = dialogFreeRoundCompensationDescription2;
        this.dialogFreeRoundCompensationMainAction = dialogFreeRoundCompensationMainAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFreeRoundCompensationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreeRoundCompensationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes root the inflated view; attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_free_round_compensation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreeRoundCompensationBinding bind(@NonNull View rootView) {
        // Declared without a value and assigned before each lookup, so the error path reads the id
        // that failed.
        int id;
        // Exits the block with break on a missing view; a successful bind returns from inside and
        // never reaches the throw.
        missingId: {
            id = R.id.dialogFreeRoundCompensationAmount;
            AppCompatTextView dialogFreeRoundCompensationAmount = ViewBindings.findChildViewById(rootView, id);
            if (dialogFreeRoundCompensationAmount == null) {
                break missingId;
            }

            id = R.id.dialogFreeRoundCompensationDescription1;
            AppCompatTextView dialogFreeRoundCompensationDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogFreeRoundCompensationDescription1 == null) {
                break missingId;
            }

            // If only this description view is missing, the amount and first description are
            // found, the search stops here, and the error names
            // dialogFreeRoundCompensationDescription2.
            id = R.id.dialogFreeRoundCompensationDescription2;
            AppCompatTextView dialogFreeRoundCompensationDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogFreeRoundCompensationDescription2 == null) {
                break missingId;
            }

            id = R.id.dialogFreeRoundCompensationMainAction;
            ButtonPressableView dialogFreeRoundCompensationMainAction = ViewBindings.findChildViewById(rootView, id);
            if (dialogFreeRoundCompensationMainAction == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new DialogFreeRoundCompensationBinding((ConstraintLayout) rootView, dialogFreeRoundCompensationAmount, dialogFreeRoundCompensationDescription1, dialogFreeRoundCompensationDescription2, dialogFreeRoundCompensationMainAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
