/*
 * Inflates the dialog_tier_tutorial layout and binds its root ConstraintLayout to nine child
 * views: a ButtonPressableView, three step ImageViews, two arrow ImageViews and three text views.
 * Both inflate overloads end in bind. bind resolves the children one at a time by ID and throws on
 * the first absent one, naming it. The resulting object keeps only the references, so callers
 * reach the views through its fields and the root through getRoot.
 */
package app.ui.binding2;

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
 * Binding for dialog_tier_tutorial: tierTutorialGreenButton, tierTutorialStep1, tierTutorialStep1Arrow, tierTutorialStep1Text, tierTutorialStep2, tierTutorialStep2Arrow, tierTutorialStep2Text, tierTutorialStep3, tierTutorialStep3Text.
 */
public final class TierTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView tierTutorialGreenButton;

    @NonNull
    public final ImageView tierTutorialStep1;

    @NonNull
    public final ImageView tierTutorialStep1Arrow;

    @NonNull
    public final AppCompatTextView tierTutorialStep1Text;

    @NonNull
    public final ImageView tierTutorialStep2;

    @NonNull
    public final ImageView tierTutorialStep2Arrow;

    @NonNull
    public final AppCompatTextView tierTutorialStep2Text;

    @NonNull
    public final ImageView tierTutorialStep3;

    @NonNull
    public final AppCompatTextView tierTutorialStep3Text;

    /**
     * Public and unchecked: it stores what it is given, so only bind guarantees the views come
     * from one inflated tree.
     */
    public TierTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView tierTutorialGreenButton,
            @NonNull ImageView tierTutorialStep1,
            @NonNull ImageView tierTutorialStep1Arrow,
            @NonNull AppCompatTextView tierTutorialStep1Text,
            @NonNull ImageView tierTutorialStep2,
            @NonNull ImageView tierTutorialStep2Arrow,
            @NonNull AppCompatTextView tierTutorialStep2Text,
            @NonNull ImageView tierTutorialStep3,
            @NonNull AppCompatTextView tierTutorialStep3Text) {
        this.rootView = rootView;
        this.tierTutorialGreenButton = tierTutorialGreenButton;
        this.tierTutorialStep1 = tierTutorialStep1;
        this.tierTutorialStep1Arrow = tierTutorialStep1Arrow;
        this.tierTutorialStep1Text = tierTutorialStep1Text;
        this.tierTutorialStep2 = tierTutorialStep2;
        this.tierTutorialStep2Arrow = tierTutorialStep2Arrow;
        this.tierTutorialStep2Text = tierTutorialStep2Text;
        this.tierTutorialStep3 = tierTutorialStep3;
        this.tierTutorialStep3Text = tierTutorialStep3Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TierTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TierTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false to the inflater: parent, when present, only supplies layout params, and
        // attaching happens through addView. A true attachToParent with a null parent fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_tier_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TierTutorialBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it is the one that came back
        // null.
        int id;
        missingId: {
            // Lookups run in field order; the first null ends the block, so later views are never
            // searched.
            id = R.id.tierTutorialGreenButton;
            ButtonPressableView tierTutorialGreenButton = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialGreenButton == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep1;
            ImageView tierTutorialStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep1 == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep1Arrow;
            ImageView tierTutorialStep1Arrow = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep1Arrow == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep1Text;
            AppCompatTextView tierTutorialStep1Text = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep1Text == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep2;
            ImageView tierTutorialStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep2 == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep2Arrow;
            ImageView tierTutorialStep2Arrow = ViewBindings.findChildViewById(rootView, id);
            // bind looks for arrows only for steps 1 and 2; no arrow ID is required for step 3.
            if (tierTutorialStep2Arrow == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep2Text;
            AppCompatTextView tierTutorialStep2Text = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep2Text == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep3;
            ImageView tierTutorialStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep3 == null) {
                break missingId;
            }

            id = R.id.tierTutorialStep3Text;
            AppCompatTextView tierTutorialStep3Text = ViewBindings.findChildViewById(rootView, id);
            if (tierTutorialStep3Text == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; the root must be a ConstraintLayout or the
            // cast throws.
            return new TierTutorialBinding((ConstraintLayout) rootView, tierTutorialGreenButton, tierTutorialStep1, tierTutorialStep1Arrow, tierTutorialStep1Text, tierTutorialStep2, tierTutorialStep2Arrow, tierTutorialStep2Text, tierTutorialStep3, tierTutorialStep3Text);
        }
        // getResourceName gives the ID's full package:type/entry name, so a missing
        // tierTutorialStep2Text is reported by that name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
