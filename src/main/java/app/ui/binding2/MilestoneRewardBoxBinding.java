/*
 * Groups a ConstraintLayout root with three ImageViews so callers can reach them through one
 * object. It has no inflate or bind, so whoever constructs it must supply views that already
 * belong to the same layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class MilestoneRewardBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView milestoneRewardBoxBeams;

    @NonNull
    public final ImageView milestoneRewardBoxBottom;

    @NonNull
    public final ImageView milestoneRewardBoxTop;


    public MilestoneRewardBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView milestoneRewardBoxBeams, @NonNull ImageView milestoneRewardBoxBottom, @NonNull ImageView milestoneRewardBoxTop) {
        this.rootView = rootView;
        this.milestoneRewardBoxBeams = milestoneRewardBoxBeams;
        this.milestoneRewardBoxBottom = milestoneRewardBoxBottom;
        this.milestoneRewardBoxTop = milestoneRewardBoxTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
