/*
 * Exposes the root ConstraintLayout of dialog_golden_round_compensation and four of its views as
 * final fields, using the dialogBradeRaCompensation ids as they stand in the layout. Inflate
 * builds the tree and passes it to bind. Bind looks up the amount, both descriptions and the main
 * action in that order, and creates the instance only when all four are found. A missing view
 * aborts binding with a NullPointerException naming its resource id.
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
 * Binding for dialog_golden_round_compensation: dialogBradeRaCompensationAmount, dialogBradeRaCompensationDescription1, dialogBradeRaCompensationDescription2, dialogBradeRaCompensationMainAction.
 */
public final class DialogGoldenRoundCompensationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other view fields, never null for an instance built by bind.
     */
    @NonNull
    public final AppCompatTextView dialogBradeRaCompensationAmount;

    @NonNull
    public final AppCompatTextView dialogBradeRaCompensationDescription1;

    @NonNull
    public final AppCompatTextView dialogBradeRaCompensationDescription2;

    @NonNull
    public final ButtonPressableView dialogBradeRaCompensationMainAction;

    /**
     * Assigns without validation; only bind checks that each view was found.
     */
    public DialogGoldenRoundCompensationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogBradeRaCompensationAmount,
            @NonNull AppCompatTextView dialogBradeRaCompensationDescription1,
            @NonNull AppCompatTextView dialogBradeRaCompensationDescription2,
            @NonNull ButtonPressableView dialogBradeRaCompensationMainAction) {
        this.rootView = rootView;
        this.dialogBradeRaCompensationAmount = dialogBradeRaCompensationAmount;
        this.dialogBradeRaCompensationDescription1 = dialogBradeRaCompensationDescription1;
        this.dialogBradeRaCompensationDescription2 = dialogBradeRaCompensationDescription2;
        this.dialogBradeRaCompensationMainAction = dialogBradeRaCompensationMainAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoldenRoundCompensationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldenRoundCompensationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so root is the inflated view. With attachToParent true it is
        // added to parent here, and parent must then not be null.
        View root = inflater.inflate(R.layout.dialog_golden_round_compensation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldenRoundCompensationBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup for the error message.
        int id;
        // A failed lookup breaks out of this block to the throw; if all four succeed, bind returns
        // from inside it.
        missingId: {
            id = R.id.dialogBradeRaCompensationAmount;
            AppCompatTextView dialogBradeRaCompensationAmount = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaCompensationAmount == null) {
                break missingId;
            }

            id = R.id.dialogBradeRaCompensationDescription1;
            AppCompatTextView dialogBradeRaCompensationDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaCompensationDescription1 == null) {
                break missingId;
            }

            id = R.id.dialogBradeRaCompensationDescription2;
            AppCompatTextView dialogBradeRaCompensationDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaCompensationDescription2 == null) {
                break missingId;
            }

            // Last lookup; if only the main action is absent, the three text views are found first
            // and the error names dialogBradeRaCompensationMainAction.
            id = R.id.dialogBradeRaCompensationMainAction;
            ButtonPressableView dialogBradeRaCompensationMainAction = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaCompensationMainAction == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException when the root is not a ConstraintLayout.
            return new DialogGoldenRoundCompensationBinding((ConstraintLayout) rootView, dialogBradeRaCompensationAmount, dialogBradeRaCompensationDescription1, dialogBradeRaCompensationDescription2, dialogBradeRaCompensationMainAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
