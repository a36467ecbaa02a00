package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for layout_calendar_milestones: calendarMilestoneBeams, calendarMilestoneBoxFirst, calendarMilestoneBoxSecond, calendarMilestoneBoxThird, calendarMilestoneBoxFourth, calendarMilestonesCheckmark.
 */
public final class CalendarMilestonesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendarMilestoneBeams;

    @NonNull
    public final ImageView calendarMilestoneBoxFirst;

    @NonNull
    public final ImageView calendarMilestoneBoxSecond;

    @NonNull
    public final ImageView calendarMilestoneBoxThird;

    @NonNull
    public final ImageView calendarMilestoneBoxFourth;

    @NonNull
    public final ImageView calendarMilestonesCheckmark;

    public CalendarMilestonesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView calendarMilestoneBeams,
            @NonNull ImageView calendarMilestoneBoxFirst,
            @NonNull ImageView calendarMilestoneBoxSecond,
            @NonNull ImageView calendarMilestoneBoxThird,
            @NonNull ImageView calendarMilestoneBoxFourth,
            @NonNull ImageView calendarMilestonesCheckmark) {
        this.rootView = rootView;
        this.calendarMilestoneBeams = calendarMilestoneBeams;
        this.calendarMilestoneBoxFirst = calendarMilestoneBoxFirst;
        this.calendarMilestoneBoxSecond = calendarMilestoneBoxSecond;
        this.calendarMilestoneBoxThird = calendarMilestoneBoxThird;
        this.calendarMilestoneBoxFourth = calendarMilestoneBoxFourth;
        this.calendarMilestonesCheckmark = calendarMilestonesCheckmark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarMilestonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarMilestonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_calendar_milestones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarMilestonesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarMilestoneBeams;
            ImageView calendarMilestoneBeams = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneBeams == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneBoxFirst;
            ImageView calendarMilestoneBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneBoxFirst == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneBoxSecond;
            ImageView calendarMilestoneBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneBoxSecond == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneBoxThird;
            ImageView calendarMilestoneBoxThird = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneBoxThird == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneBoxFourth;
            ImageView calendarMilestoneBoxFourth = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneBoxFourth == null) {
                break missingId;
            }

            id = R.id.calendarMilestonesCheckmark;
            ImageView calendarMilestonesCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestonesCheckmark == null) {
                break missingId;
            }

            return new CalendarMilestonesBinding((ConstraintLayout) rootView, calendarMilestoneBeams, calendarMilestoneBoxFirst, calendarMilestoneBoxSecond, calendarMilestoneBoxThird, calendarMilestoneBoxFourth, calendarMilestonesCheckmark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
