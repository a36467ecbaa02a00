package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.prize_timer.PrizeTimerView;
import com.synorio.norbevex.util.view.RadialGradientBackground;

/**
 * Binding for a prize layout. It mixes plain image views with three nested bindings and a timer
 * view, all required, so it can only be built once every part has been resolved.
 */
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
    @NonNull
    public final ConstraintLayout prizeContainer;
    @NonNull
    public final ImageView sparkleLeft;
    @NonNull
    public final ImageView sparkleRight;
    /**
     * The three fields from here on, up to actionItem, are bindings rather than views; use their
     * getRoot to reach the included layout roots.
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
    /**
     * Nineteen ordered arguments, many of them ImageView; the compiler cannot catch two image
     * arguments being swapped, so order must match the fields exactly.
     */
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

    /**
     * Returns the outer ConstraintLayout, not prizeContainer, which is a second ConstraintLayout
     * nested inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
