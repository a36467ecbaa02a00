/*
 * Holds typed references to a card rooted in a FrameLayout: four ImageView layers, a
 * RoundedRectangleWithGradient progress shape, an OutlineTextView progress label and an
 * AppCompatTextView timer. The constructor copies its eight arguments into public final fields,
 * and getRoot returns the FrameLayout; the class performs no lookup or inflation of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

public final class RoundedCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView promotionBarHolderDailyMissionsIcon;

    /**
     * Stored like the other icons; nothing in this class changes its visibility, so showing or
     * hiding it is left to callers.
     */
    @NonNull
    public final ImageView promotionBarHolderDailyMissionsNewBadge;

    @NonNull
    public final ImageView promotionBarHolderDailyMissionsNextMission;

    /**
     * The RoundedRectangleWithGradient is a separate view from the ImageView
     * promotionBarHolderDailyMissionsProgressBackground, so updating one leaves the other
     * unchanged.
     */
    @NonNull
    public final RoundedRectangleWithGradient promotionBarHolderDailyMissionsProgress;

    @NonNull
    public final ImageView promotionBarHolderDailyMissionsProgressBackground;

    /**
     * The progress text is an OutlineTextView while the timer is an AppCompatTextView, so the two
     * text fields cannot be swapped at a call site without a compile error.
     */
    @NonNull
    public final OutlineTextView promotionBarHolderDailyMissionsProgressText;

    @NonNull
    public final AppCompatTextView promotionBarHolderDailyMissionsTimer;

    /**
     * promotionBarHolderDailyMissionsIcon, promotionBarHolderDailyMissionsNewBadge, promotionBarHolderDailyMissionsNextMission and promotionBarHolderDailyMissionsProgressBackground are all ImageView and the compiler cannot tell
     * them apart, so a reordering at a call site binds icons to the wrong slots.
     */
    public RoundedCardBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView promotionBarHolderDailyMissionsIcon, @NonNull ImageView promotionBarHolderDailyMissionsNewBadge,
            @NonNull ImageView promotionBarHolderDailyMissionsNextMission,
            @NonNull RoundedRectangleWithGradient promotionBarHolderDailyMissionsProgress,
            @NonNull ImageView promotionBarHolderDailyMissionsProgressBackground,
            @NonNull OutlineTextView promotionBarHolderDailyMissionsProgressText,
            @NonNull AppCompatTextView promotionBarHolderDailyMissionsTimer) {
        this.rootView = rootView;
        this.promotionBarHolderDailyMissionsIcon = promotionBarHolderDailyMissionsIcon;
        this.promotionBarHolderDailyMissionsNewBadge = promotionBarHolderDailyMissionsNewBadge;
        this.promotionBarHolderDailyMissionsNextMission = promotionBarHolderDailyMissionsNextMission;
        this.promotionBarHolderDailyMissionsProgress = promotionBarHolderDailyMissionsProgress;
        this.promotionBarHolderDailyMissionsProgressBackground = promotionBarHolderDailyMissionsProgressBackground;
        this.promotionBarHolderDailyMissionsProgressText = promotionBarHolderDailyMissionsProgressText;
        this.promotionBarHolderDailyMissionsTimer = promotionBarHolderDailyMissionsTimer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
