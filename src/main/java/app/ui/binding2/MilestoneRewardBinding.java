/*
 * Inflates or binds the milestone_reward layout and keeps eleven typed references: the
 * ConstraintLayout root plus ten children found by ID. Both inflate overloads go through bind,
 * which searches for the children one after another in field order. It stops at the first child
 * that is absent and reports it by resource name; otherwise it passes all of them, with the root
 * cast, to the constructor. Callers then use the public final fields directly, and getRoot returns
 * the root for the ViewBinding contract.
 */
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
 * View binding of the milestone reward dialog: a dimmed background, back lights and beams behind
 * the gift box, three reward slots, the two guides the reveal moves, and the confetti.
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
    /**
     * A plain View, so any view type with this ID satisfies the lookup.
     */
    @NonNull
    public final View rewardViewBg;
    @NonNull
    public final ImageView rewardBackLights;
    @NonNull
    public final ImageView rewardBeams;
    /**
     * Guidelines are found by ID like any other child, since Guideline is itself a View.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rewardBoxVerticalGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rewardHorizontalGuide;
    @NonNull
    public final LottieAnimationView rewardConfetti;

    /**
     * item1 to item3 share a type, and so do the images and the guides. Keep argument order equal
     * to the field order or the views bind crossed.
     */
    public MilestoneRewardBinding(@NonNull ConstraintLayout root,
            @NonNull CalendarMilestoneRewardBoxView rewardBox,
            @NonNull CalendarMilestoneRewardItemView item1,
            @NonNull CalendarMilestoneRewardItemView item2,
            @NonNull CalendarMilestoneRewardItemView item3,
            @NonNull View rewardViewBg,
            @NonNull ImageView rewardBackLights,
            @NonNull ImageView rewardBeams,
            @NonNull androidx.constraintlayout.widget.Guideline rewardBoxVerticalGuide,
            @NonNull androidx.constraintlayout.widget.Guideline rewardHorizontalGuide,
            @NonNull LottieAnimationView rewardConfetti) {
        this.root = root;
        this.rewardBox = rewardBox;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.rewardViewBg = rewardViewBg;
        this.rewardBackLights = rewardBackLights;
        this.rewardBeams = rewardBeams;
        this.rewardBoxVerticalGuide = rewardBoxVerticalGuide;
        this.rewardHorizontalGuide = rewardHorizontalGuide;
        this.rewardConfetti = rewardConfetti;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MilestoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is inflated without layout params from any
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MilestoneRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachment off, inflate returns the layout's own root instead of parent; this is
        // the view bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.milestone_reward, parent, false);
        // When true, parent must be non-null or addView throws. The view is added before bind
        // runs, so a lookup failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MilestoneRewardBinding bind(@NonNull View rootView) {
        // Before each search id is set to the ID being sought, so at the throw it still names the
        // failed lookup.
        int id;
        missingId: {
            id = R.id.rewardBox;
            CalendarMilestoneRewardBoxView rewardBox = ViewBindings.findChildViewById(rootView, id);
            if (rewardBox == null) {
                break missingId;
            }

            // The three reward items have one type, so a wrong R.id here would compile and hand
            // one slot's view to another field.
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

            id = R.id.rewardViewBg;
            View rewardViewBg = ViewBindings.findChildViewById(rootView, id);
            if (rewardViewBg == null) {
                break missingId;
            }

            id = R.id.rewardBackLights;
            ImageView rewardBackLights = ViewBindings.findChildViewById(rootView, id);
            if (rewardBackLights == null) {
                break missingId;
            }

            id = R.id.rewardBeams;
            ImageView rewardBeams = ViewBindings.findChildViewById(rootView, id);
            if (rewardBeams == null) {
                break missingId;
            }

            // The two Guideline lookups are likewise interchangeable by type, so the ID must match
            // the variable.
            id = R.id.rewardBoxVerticalGuide;
            androidx.constraintlayout.widget.Guideline rewardBoxVerticalGuide = ViewBindings.findChildViewById(rootView, id);
            if (rewardBoxVerticalGuide == null) {
                break missingId;
            }

            id = R.id.rewardHorizontalGuide;
            androidx.constraintlayout.widget.Guideline rewardHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
            if (rewardHorizontalGuide == null) {
                break missingId;
            }

            id = R.id.rewardConfetti;
            LottieAnimationView rewardConfetti = ViewBindings.findChildViewById(rootView, id);
            if (rewardConfetti == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new MilestoneRewardBinding((ConstraintLayout) rootView, rewardBox, item1, item2, item3, rewardViewBg, rewardBackLights, rewardBeams, rewardBoxVerticalGuide, rewardHorizontalGuide, rewardConfetti);
        }
        // Example: if rewardBeams is missing, the first six checks pass, id is R.id.rewardBeams,
        // and the message gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
