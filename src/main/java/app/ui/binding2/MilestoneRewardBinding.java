package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardBoxView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a milestone reward row with a box, three items, side images, guidelines, an
 * animation and an overlay.
 */
public final class MilestoneRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CalendarMilestoneRewardBoxView rewardBox;
    @NonNull
    public final CalendarMilestoneRewardItemView item1;
    @NonNull
    public final CalendarMilestoneRewardItemView item2;
    @NonNull
    public final CalendarMilestoneRewardItemView item3;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    /**
     * Guidelines only position other views and are not drawn; they appear here because the
     * constructor takes them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final View overlay;

    /**
     * item1 to item3 share a type, and so do the two images and the two guidelines. Keep argument
     * order equal to the field order or the views bind crossed.
     */
    public MilestoneRewardBinding(@NonNull ConstraintLayout root,
            @NonNull CalendarMilestoneRewardBoxView rewardBox,
            @NonNull CalendarMilestoneRewardItemView item1,
            @NonNull CalendarMilestoneRewardItemView item2,
            @NonNull CalendarMilestoneRewardItemView item3, @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight, @NonNull androidx.constraintlayout.widget.Guideline guidelineStart,
            @NonNull LottieAnimationView animation,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd,
            @NonNull View overlay) {
        // Each argument lands in the field of the same name; none is checked or copied.
        this.root = root;
        this.rewardBox = rewardBox;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.guidelineStart = guidelineStart;
        this.animation = animation;
        this.guidelineEnd = guidelineEnd;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MilestoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MilestoneRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.milestone_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MilestoneRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rewardBox;
            CalendarMilestoneRewardBoxView rewardBox = ViewBindings.findChildViewById(rootView, id);
            if (rewardBox == null) {
                break missingId;
            }

            id = R.id.item1;
            CalendarMilestoneRewardItemView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            CalendarMilestoneRewardItemView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            CalendarMilestoneRewardItemView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.imageLeft;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.imageRight;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            androidx.constraintlayout.widget.Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            androidx.constraintlayout.widget.Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            return new MilestoneRewardBinding((ConstraintLayout) rootView, rewardBox, item1, item2, item3, imageLeft, imageRight, guidelineStart, animation, guidelineEnd, overlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
