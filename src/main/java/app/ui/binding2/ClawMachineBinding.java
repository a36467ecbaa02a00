package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

/**
 * Binding for a claw machine layout with a loading view, an action button and two icon-and-label
 * pairs, one on the left and one on the right.
 */
public final class ClawMachineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final NorbevexActionButton actionButton;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatTextView leftLabel;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView rightLabel;
    /**
     * Ten ordered arguments; the left and right pairs have the same types, so mixing them up
     * compiles but swaps the sides on screen.
     */
    public ClawMachineBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final AppCompatImageView backgroundImage,
             @NonNull final AppCompatTextView titleText,
             @NonNull final AppCompatImageView logoImage,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final NorbevexActionButton actionButton,
             @NonNull final AppCompatImageView leftIcon,
             @NonNull final AppCompatTextView leftLabel,
             @NonNull final AppCompatImageView rightIcon,
             @NonNull final AppCompatTextView rightLabel) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
    }

    /**
     * Returns the root ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
