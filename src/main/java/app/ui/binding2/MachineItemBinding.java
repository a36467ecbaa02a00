/*
 * Inflates the holder_developer_machine layout and exposes its root ConstraintLayout plus eleven
 * child views as final fields. Callers either use inflate, which inflates and then delegates to
 * bind, or call bind on a view they already inflated. bind resolves the children by resource ID in
 * a fixed order and throws on the first one it cannot find. Once built, the instance only hands
 * back the references it was given and holds no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for holder_developer_machine: collectedIcon, machineActionButton, machineIdText, machineImg, moveButton, moveDownButton, playButton, quantityText, secondaryMoveButton, specialIcon, unlockedIcon.
 */
public final class MachineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView collectedIcon;

    @NonNull
    public final AppCompatButton machineActionButton;

    @NonNull
    public final AppCompatTextView machineIdText;

    @NonNull
    public final ImageView machineImg;

    @NonNull
    public final AppCompatButton moveButton;

    @NonNull
    public final AppCompatButton moveDownButton;

    @NonNull
    public final AppCompatButton playButton;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatButton secondaryMoveButton;

    @NonNull
    public final ImageView specialIcon;

    @NonNull
    public final ImageView unlockedIcon;

    /**
     * Stores the references as given, with no lookup or check; bind is what ensures they come from
     * one inflated layout.
     */
    public MachineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView collectedIcon,
            @NonNull AppCompatButton machineActionButton,
            @NonNull AppCompatTextView machineIdText,
            @NonNull ImageView machineImg,
            @NonNull AppCompatButton moveButton,
            @NonNull AppCompatButton moveDownButton,
            @NonNull AppCompatButton playButton,
            @NonNull AppCompatTextView quantityText,
            @NonNull AppCompatButton secondaryMoveButton,
            @NonNull ImageView specialIcon,
            @NonNull ImageView unlockedIcon) {
        this.rootView = rootView;
        this.collectedIcon = collectedIcon;
        this.machineActionButton = machineActionButton;
        this.machineIdText = machineIdText;
        this.machineImg = machineImg;
        this.moveButton = moveButton;
        this.moveDownButton = moveDownButton;
        this.playButton = playButton;
        this.quantityText = quantityText;
        this.secondaryMoveButton = secondaryMoveButton;
        this.specialIcon = specialIcon;
        this.unlockedIcon = unlockedIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MachineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MachineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses parent only to build layout
        // params and the explicit addView below does the attaching. With attachToParent true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.holder_developer_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MachineItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found and
        // the error message can report it.
        int id;
        missingId: {
            id = R.id.collectedIcon;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // generic result is cast to the declared type, so a view of another class under this
            // ID fails with ClassCastException instead of breaking out.
            ImageView collectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (collectedIcon == null) {
                break missingId;
            }

            id = R.id.machineActionButton;
            AppCompatButton machineActionButton = ViewBindings.findChildViewById(rootView, id);
            if (machineActionButton == null) {
                break missingId;
            }

            id = R.id.machineIdText;
            AppCompatTextView machineIdText = ViewBindings.findChildViewById(rootView, id);
            if (machineIdText == null) {
                break missingId;
            }

            id = R.id.machineImg;
            ImageView machineImg = ViewBindings.findChildViewById(rootView, id);
            if (machineImg == null) {
                break missingId;
            }

            id = R.id.moveButton;
            AppCompatButton moveButton = ViewBindings.findChildViewById(rootView, id);
            if (moveButton == null) {
                break missingId;
            }

            id = R.id.moveDownButton;
            AppCompatButton moveDownButton = ViewBindings.findChildViewById(rootView, id);
            if (moveDownButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.quantityText;
            AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.secondaryMoveButton;
            AppCompatButton secondaryMoveButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryMoveButton == null) {
                break missingId;
            }

            id = R.id.specialIcon;
            ImageView specialIcon = ViewBindings.findChildViewById(rootView, id);
            if (specialIcon == null) {
                break missingId;
            }

            id = R.id.unlockedIcon;
            ImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
            if (unlockedIcon == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast requires the passed root to
            // be a ConstraintLayout.
            return new MachineItemBinding((ConstraintLayout) rootView, collectedIcon, machineActionButton, machineIdText, machineImg, moveButton, moveDownButton, playButton, quantityText, secondaryMoveButton, specialIcon, unlockedIcon);
        }
        // Only the first missing ID in lookup order is reported: if both machineImg and playButton
        // are absent, the message names machineImg because its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
