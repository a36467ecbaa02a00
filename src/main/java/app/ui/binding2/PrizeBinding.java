/*
 * Inflates and binds a prize layout. Its ConstraintLayout root holds images, a radial gradient
 * background, a progress bar, timer and count texts, a nested container, a timer view and three
 * included sub-layouts. inflate builds the tree and passes it to bind, which looks up eighteen
 * children in a fixed order. For the three included sub-layouts, bind finds the included root by
 * id and hands it to that sub-layout's own bind, storing the resulting binding instead of the
 * view. The first absent id stops the process with a NullPointerException naming it; otherwise all
 * fields are filled and the binding is returned.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.prize_timer.PrizeTimerView;
import com.synorio.norbevex.util.view.RadialGradientBackground;

public final class PrizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView glowImage;
    @NonNull
    public final ImageView decorationOverlay;
    @NonNull
    public final RadialGradientBackground radialBackground;
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final ImageView boxImage;
    @NonNull
    public final ImageView clawImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView timerLabel;
    @NonNull
    public final AppCompatTextView countLabel;
    @NonNull
    public final ImageView closeIcon;
    /**
     * A ConstraintLayout nested under the root, found by id like the other children.
     */
    @NonNull
    public final ConstraintLayout prizeContainer;
    @NonNull
    public final ImageView sparkleLeft;
    @NonNull
    public final ImageView sparkleRight;
    /**
     * Holds a binding object, not a view: bind builds it from the view with id counterItem. The
     * same pattern fills statusItem and actionItem.
     */
    @NonNull
    public final TwoTextRowBinding counterItem;
    @NonNull
    public final LinearTextBinding statusItem;
    @NonNull
    public final CrosslineBinding actionItem;
    @NonNull
    public final PrizeTimerView timerView;
    @NonNull
    public final ImageView iconExclusive;
    public PrizeBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final ImageView glowImage,
             @NonNull final ImageView decorationOverlay,
             @NonNull final RadialGradientBackground radialBackground,
             @NonNull final ImageView coinImage,
             @NonNull final ImageView boxImage,
             @NonNull final ImageView clawImage,
             @NonNull final ProgressBar progressBar,
             @NonNull final AppCompatTextView timerLabel,
             @NonNull final AppCompatTextView countLabel,
             @NonNull final ImageView closeIcon,
             @NonNull final ConstraintLayout prizeContainer,
             @NonNull final ImageView sparkleLeft,
             @NonNull final ImageView sparkleRight,
             @NonNull final TwoTextRowBinding counterItem,
             @NonNull final LinearTextBinding statusItem,
             @NonNull final CrosslineBinding actionItem,
             @NonNull final PrizeTimerView timerView,
             @NonNull final ImageView iconExclusive) {
        this.rootLayout = rootLayout;
        this.glowImage = glowImage;
        this.decorationOverlay = decorationOverlay;
        this.radialBackground = radialBackground;
        this.coinImage = coinImage;
        this.boxImage = boxImage;
        this.clawImage = clawImage;
        this.progressBar = progressBar;
        this.timerLabel = timerLabel;
        this.countLabel = countLabel;
        this.closeIcon = closeIcon;
        this.prizeContainer = prizeContainer;
        this.sparkleLeft = sparkleLeft;
        this.sparkleRight = sparkleRight;
        this.counterItem = counterItem;
        this.statusItem = statusItem;
        this.actionItem = actionItem;
        this.timerView = timerView;
        this.iconExclusive = iconExclusive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * No-parent overload: the inflated root is returned detached and without parent layout params.
     */
    @NonNull
    public static PrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the new root itself, and a non-null parent still
        // supplies layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrizeBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the id of a failed lookup is still available after
        // a break.
        int id;
        missingId: {
            // The order of these lookups is the order of checking. If both glowImage and timerView
            // were missing, only glowImage would be reported.
            id = R.id.glowImage;
            ImageView glowImage = ViewBindings.findChildViewById(rootView, id);
            if (glowImage == null) {
                break missingId;
            }

            id = R.id.decorationOverlay;
            ImageView decorationOverlay = ViewBindings.findChildViewById(rootView, id);
            if (decorationOverlay == null) {
                break missingId;
            }

            id = R.id.radialBackground;
            // Assigning to RadialGradientBackground checks the found view's class; a different
            // class at this id throws ClassCastException here.
            RadialGradientBackground radialBackground = ViewBindings.findChildViewById(rootView, id);
            if (radialBackground == null) {
                break missingId;
            }

            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.boxImage;
            ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
            if (boxImage == null) {
                break missingId;
            }

            id = R.id.clawImage;
            ImageView clawImage = ViewBindings.findChildViewById(rootView, id);
            if (clawImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.timerLabel;
            AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
            if (timerLabel == null) {
                break missingId;
            }

            id = R.id.countLabel;
            AppCompatTextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.prizeContainer;
            ConstraintLayout prizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (prizeContainer == null) {
                break missingId;
            }

            id = R.id.sparkleLeft;
            ImageView sparkleLeft = ViewBindings.findChildViewById(rootView, id);
            if (sparkleLeft == null) {
                break missingId;
            }

            id = R.id.sparkleRight;
            ImageView sparkleRight = ViewBindings.findChildViewById(rootView, id);
            if (sparkleRight == null) {
                break missingId;
            }

            id = R.id.counterItem;
            // The included layout is fetched as a plain View first, so its absence is reported
            // under this id before any nested binding is attempted.
            View counterItemView = ViewBindings.findChildViewById(rootView, id);
            if (counterItemView == null) {
                break missingId;
            }
            // Runs only after the included root was found, and receives that root. Any exception
            // it throws is not caught here, so it propagates out of this bind.
            TwoTextRowBinding counterItem = TwoTextRowBinding.bind(counterItemView);

            id = R.id.statusItem;
            View statusItemView = ViewBindings.findChildViewById(rootView, id);
            if (statusItemView == null) {
                break missingId;
            }
            // Same two-step pattern: locate the included root by id, then bind it with the nested
            // binding class.
            LinearTextBinding statusItem = LinearTextBinding.bind(statusItemView);

            id = R.id.actionItem;
            View actionItemView = ViewBindings.findChildViewById(rootView, id);
            if (actionItemView == null) {
                break missingId;
            }
            // The third and last included sub-layout, handled the same way as counterItem and
            // statusItem.
            CrosslineBinding actionItem = CrosslineBinding.bind(actionItemView);

            id = R.id.timerView;
            PrizeTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = R.id.iconExclusive;
            ImageView iconExclusive = ViewBindings.findChildViewById(rootView, id);
            if (iconExclusive == null) {
                break missingId;
            }

            // Nineteen arguments in constructor order, nine of them ImageView-typed, so a
            // misplaced image argument compiles without complaint.
            return new PrizeBinding((ConstraintLayout) rootView, glowImage, decorationOverlay, radialBackground, coinImage, boxImage, clawImage, progressBar, timerLabel, countLabel, closeIcon, prizeContainer, sparkleLeft, sparkleRight, counterItem, statusItem, actionItem, timerView, iconExclusive);
        }
        // Example: if statusItem's included layout is absent, the fourteen lookups before it
        // succeeded and counterItem's nested bind already ran. id equals R.id.statusItem, and
        // LinearTextBinding.bind is never called.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
