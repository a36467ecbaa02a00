/*
 * Binds the dialog_golden_round_turn_reserved layout: its root ConstraintLayout, one description
 * text view and one ButtonPressableView. Inflate creates the tree and hands the root to bind. Bind
 * needs both views and otherwise throws a NullPointerException with the missing id's name.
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
 * Binding for dialog_golden_round_turn_reserved: dialogBradeRaTurnReservedDescription, dialogBradeRaTurnReservedMainAction.
 */
public final class DialogGoldenRoundTurnReservedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogBradeRaTurnReservedDescription;

    @NonNull
    public final ButtonPressableView dialogBradeRaTurnReservedMainAction;

    /**
     * Stores both views unchecked; non-null views are guaranteed only when the instance comes from
     * bind.
     */
    public DialogGoldenRoundTurnReservedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogBradeRaTurnReservedDescription,
            @NonNull ButtonPressableView dialogBradeRaTurnReservedMainAction) {
        this.rootView = rootView;
        this.dialogBradeRaTurnReservedDescription = dialogBradeRaTurnReservedDescription;
        this.dialogBradeRaTurnReservedMainAction = dialogBradeRaTurnReservedMainAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoldenRoundTurnReservedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldenRoundTurnReservedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root reaches bind. When
        // attachToParent is true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_golden_round_turn_reserved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldenRoundTurnReservedBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw can report which one failed.
        int id;
        missingId: {
            // findChildViewById returns null when no descendant has the id. The description is
            // searched first, so it is the one reported if both are missing.
            id = R.id.dialogBradeRaTurnReservedDescription;
            AppCompatTextView dialogBradeRaTurnReservedDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaTurnReservedDescription == null) {
                break missingId;
            }

            id = R.id.dialogBradeRaTurnReservedMainAction;
            ButtonPressableView dialogBradeRaTurnReservedMainAction = ViewBindings.findChildViewById(rootView, id);
            if (dialogBradeRaTurnReservedMainAction == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogGoldenRoundTurnReservedBinding((ConstraintLayout) rootView, dialogBradeRaTurnReservedDescription, dialogBradeRaTurnReservedMainAction);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
