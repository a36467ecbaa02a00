/*
 * Wraps the ConstraintLayout inflated from layout_calendar_milestones and exposes twelve of its
 * children as final fields. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind finds each child by ID in declaration order and calls the constructor
 * only when all twelve exist. The root itself stays private and is reached only through getRoot.
 */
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
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneItemView;

/**
 * Binding for layout_calendar_milestones: the beams, the four boxes and their four milestone items,
 * the checkmark, and the progress bar (background and indicator).
 */
public final class CalendarMilestonesBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; getRoot is the only way out and returns it already typed
     * as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendarMilestoneBeams;

    /**
     * The boxes are numbered First to Fourth and bind looks them up in that order. If several are
     * missing, the lowest-numbered one is named in the error.
     */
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

    /**
     * Typed as CalendarMilestoneItemView, so the view under this ID must be that class or a
     * subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final CalendarMilestoneItemView calendarMilestoneItemFirst;

    @NonNull
    public final CalendarMilestoneItemView calendarMilestoneItemSecond;

    @NonNull
    public final CalendarMilestoneItemView calendarMilestoneItemThird;

    @NonNull
    public final CalendarMilestoneItemView calendarMilestoneItemFourth;

    @NonNull
    public final ImageView calendarMilestonesProgressBackground;

    @NonNull
    public final ImageView calendarMilestonesProgressIndicator;

    /**
     * Stores the views as given without checking them; bind is the caller that guarantees none is
     * null.
     */
    public CalendarMilestonesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView calendarMilestoneBeams,
            @NonNull ImageView calendarMilestoneBoxFirst,
            @NonNull ImageView calendarMilestoneBoxSecond,
            @NonNull ImageView calendarMilestoneBoxThird,
            @NonNull ImageView calendarMilestoneBoxFourth,
            @NonNull ImageView calendarMilestonesCheckmark,
            @NonNull CalendarMilestoneItemView calendarMilestoneItemFirst,
            @NonNull CalendarMilestoneItemView calendarMilestoneItemSecond,
            @NonNull CalendarMilestoneItemView calendarMilestoneItemThird,
            @NonNull CalendarMilestoneItemView calendarMilestoneItemFourth,
            @NonNull ImageView calendarMilestonesProgressBackground,
            @NonNull ImageView calendarMilestonesProgressIndicator) {
        this.rootView = rootView;
        this.calendarMilestoneBeams = calendarMilestoneBeams;
        this.calendarMilestoneBoxFirst = calendarMilestoneBoxFirst;
        this.calendarMilestoneBoxSecond = calendarMilestoneBoxSecond;
        this.calendarMilestoneBoxThird = calendarMilestoneBoxThird;
        this.calendarMilestoneBoxFourth = calendarMilestoneBoxFourth;
        this.calendarMilestonesCheckmark = calendarMilestonesCheckmark;
        this.calendarMilestoneItemFirst = calendarMilestoneItemFirst;
        this.calendarMilestoneItemSecond = calendarMilestoneItemSecond;
        this.calendarMilestoneItemThird = calendarMilestoneItemThird;
        this.calendarMilestoneItemFourth = calendarMilestoneItemFourth;
        this.calendarMilestonesProgressBackground = calendarMilestonesProgressBackground;
        this.calendarMilestonesProgressIndicator = calendarMilestonesProgressIndicator;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflater has nothing to build
     * layout params from, so the root's own layout_ attributes are not applied until it is added
     * to a container.
     */
    @NonNull
    public static CalendarMilestonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. With
     * false, parent may be null and serves only for layout params.
     */
    @NonNull
    public static CalendarMilestonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the inflated layout, not parent;
        // adding, if asked, is done separately below.
        View root = inflater.inflate(R.layout.layout_calendar_milestones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the view already attached.
        return bind(root);
    }

    @NonNull
    public static CalendarMilestonesBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the failing ID after a break.
        int id;
        missingId: {
            id = R.id.calendarMilestoneBeams;
            // Null means no view under rootView has this ID; breaking here skips every later
            // lookup.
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

            id = R.id.calendarMilestoneItemFirst;
            CalendarMilestoneItemView calendarMilestoneItemFirst = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneItemFirst == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneItemSecond;
            CalendarMilestoneItemView calendarMilestoneItemSecond = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneItemSecond == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneItemThird;
            CalendarMilestoneItemView calendarMilestoneItemThird = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneItemThird == null) {
                break missingId;
            }

            id = R.id.calendarMilestoneItemFourth;
            CalendarMilestoneItemView calendarMilestoneItemFourth = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestoneItemFourth == null) {
                break missingId;
            }

            id = R.id.calendarMilestonesProgressBackground;
            ImageView calendarMilestonesProgressBackground = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestonesProgressBackground == null) {
                break missingId;
            }

            id = R.id.calendarMilestonesProgressIndicator;
            ImageView calendarMilestonesProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (calendarMilestonesProgressIndicator == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view. The cast assumes the root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new CalendarMilestonesBinding((ConstraintLayout) rootView, calendarMilestoneBeams, calendarMilestoneBoxFirst, calendarMilestoneBoxSecond, calendarMilestoneBoxThird, calendarMilestoneBoxFourth, calendarMilestonesCheckmark, calendarMilestoneItemFirst, calendarMilestoneItemSecond, calendarMilestoneItemThird, calendarMilestoneItemFourth, calendarMilestonesProgressBackground, calendarMilestonesProgressIndicator);
        }
        // For example, a layout without calendarMilestonesCheckmark passes the first five lookups
        // and leaves id at that ID. It is then reported by its resource name, of the form
        // package:id/calendarMilestonesCheckmark.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view with NullPointerException, so callers never receive a binding
        // with a field left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
