package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardBoxView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView;

/**
 * Holds one reference per view of the calendar milestone layout so callers reach them without
 * repeated lookups. Every field is final and set once in the constructor, so the binding never
 * rebinds to other views.
 */
public final class CalendarMilestoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final CalendarMilestoneRewardBoxView rewardBox;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final Guideline centerGuide;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final AppCompatTextView dayLabel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final CalendarMilestoneRewardItemView firstItem;

    @NonNull
    public final CalendarMilestoneRewardItemView secondItem;

    @NonNull
    public final CalendarMilestoneRewardItemView thirdItem;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Arguments are positional and many share a type (four Guidelines, three item views, four
     * ImageViews), so swapping two of the same type still compiles but wires the wrong view. Keep
     * the argument order matched to any code that calls this constructor.
     */
    public CalendarMilestoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView badgeIcon, @NonNull ImageView checkIcon,
            @NonNull CalendarMilestoneRewardBoxView rewardBox,
            @NonNull Guideline bottomGuide, @NonNull Guideline centerGuide,
            @NonNull LottieAnimationView animation,
            @NonNull Guideline startGuide,
            @NonNull AppCompatTextView dayLabel,
            @NonNull AppCompatTextView titleText,
            @NonNull ImageView leftIcon, @NonNull Guideline endGuide,
            @NonNull CalendarMilestoneRewardItemView firstItem,
            @NonNull CalendarMilestoneRewardItemView secondItem,
            @NonNull CalendarMilestoneRewardItemView thirdItem,
            @NonNull ImageView rightIcon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.checkIcon = checkIcon;
        this.rewardBox = rewardBox;
        this.bottomGuide = bottomGuide;
        this.centerGuide = centerGuide;
        this.animation = animation;
        this.startGuide = startGuide;
        this.dayLabel = dayLabel;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.endGuide = endGuide;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView; attach or inflate this view, not a
     * child, to show the whole layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
