/*
 * Holds typed references to the views of the congratulations dialog layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each required child by id and passes them all to the constructor. The
 * layout's root must be a ConstraintLayout, since bind casts it. If any child is absent, bind
 * throws, naming the first missing id.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for dialog_great_claw_congrats: claimLayout, claimTextView, glowImageView, prizeAmountTextView, prizeImageView, prizeTimeTextView, raysImageView, youPulledPrizeTextView, youWonTextView.
 */
public final class DialogIxnoDorCongratsBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, as the ViewBinding contract expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout claimLayout;

    @NonNull
    public final AppCompatTextView claimTextView;

    @NonNull
    public final ImageView glowImageView;

    @NonNull
    public final AppCompatTextView prizeAmountTextView;

    @NonNull
    public final ImageView prizeImageView;

    @NonNull
    public final AppCompatTextView prizeTimeTextView;

    @NonNull
    public final ImageView raysImageView;

    @NonNull
    public final AppCompatTextView youPulledPrizeTextView;

    @NonNull
    public final AppCompatTextView youWonTextView;

    /**
     * Stores the views without checking them; bind is the path that proves each one was found
     * before calling this.
     */
    public DialogIxnoDorCongratsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout claimLayout,
            @NonNull AppCompatTextView claimTextView,
            @NonNull ImageView glowImageView,
            @NonNull AppCompatTextView prizeAmountTextView,
            @NonNull ImageView prizeImageView,
            @NonNull AppCompatTextView prizeTimeTextView,
            @NonNull ImageView raysImageView,
            @NonNull AppCompatTextView youPulledPrizeTextView,
            @NonNull AppCompatTextView youWonTextView) {
        this.rootView = rootView;
        this.claimLayout = claimLayout;
        this.claimTextView = claimTextView;
        this.glowImageView = glowImageView;
        this.prizeAmountTextView = prizeAmountTextView;
        this.prizeImageView = prizeImageView;
        this.prizeTimeTextView = prizeTimeTextView;
        this.raysImageView = raysImageView;
        this.youPulledPrizeTextView = youPulledPrizeTextView;
        this.youWonTextView = youWonTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIxnoDorCongratsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and is not attached, so the
        // caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIxnoDorCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, then adds the root by hand. This
        // way the parent still shapes the layout params, and bind always gets the inflated root;
        // inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_great_claw_congrats, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIxnoDorCongratsBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so that after a break it names the view that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below. The return
        // inside runs only when all nine views are found under the root.
        missingId: {
            id = R.id.claimLayout;
            FrameLayout claimLayout = ViewBindings.findChildViewById(rootView, id);
            if (claimLayout == null) {
                break missingId;
            }

            id = R.id.claimTextView;
            AppCompatTextView claimTextView = ViewBindings.findChildViewById(rootView, id);
            if (claimTextView == null) {
                break missingId;
            }

            id = R.id.glowImageView;
            ImageView glowImageView = ViewBindings.findChildViewById(rootView, id);
            if (glowImageView == null) {
                break missingId;
            }

            id = R.id.prizeAmountTextView;
            AppCompatTextView prizeAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (prizeAmountTextView == null) {
                break missingId;
            }

            id = R.id.prizeImageView;
            ImageView prizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (prizeImageView == null) {
                break missingId;
            }

            id = R.id.prizeTimeTextView;
            AppCompatTextView prizeTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (prizeTimeTextView == null) {
                break missingId;
            }

            id = R.id.raysImageView;
            ImageView raysImageView = ViewBindings.findChildViewById(rootView, id);
            if (raysImageView == null) {
                break missingId;
            }

            id = R.id.youPulledPrizeTextView;
            AppCompatTextView youPulledPrizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (youPulledPrizeTextView == null) {
                break missingId;
            }

            id = R.id.youWonTextView;
            AppCompatTextView youWonTextView = ViewBindings.findChildViewById(rootView, id);
            if (youWonTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is some other view type.
            return new DialogIxnoDorCongratsBinding((ConstraintLayout) rootView, claimLayout, claimTextView, glowImageView, prizeAmountTextView, prizeImageView, prizeTimeTextView, raysImageView, youPulledPrizeTextView, youWonTextView);
        }
        // The message names the first missing view in lookup order: if claimLayout is found but
        // claimTextView is not, it names claimTextView and checks nothing further.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
