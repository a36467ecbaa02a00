/*
 * Holds typed references to a milestone reward layout rooted in a ConstraintLayout: image layers,
 * a CalendarMilestoneRewardBoxView, three CalendarMilestoneRewardItemView slots, text views, a
 * LottieAnimationView and several Guideline anchors. The constructor stores each of its eighteen
 * arguments in a public final field, and getRoot returns the root. No lookup or inflation happens
 * in this class, so whoever constructs it must already hold every view.
 */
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

public final class CalendarMilestoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView milestoneRewardBackLights;

    @NonNull
    public final ImageView milestoneRewardBeams;

    @NonNull
    public final CalendarMilestoneRewardBoxView milestoneRewardBox;

    /**
     * The four Guideline fields are positioning anchors in the ConstraintLayout; they draw
     * nothing, and moving one at runtime shifts the views constrained to it.
     */
    @NonNull
    public final Guideline milestoneRewardBoxHorizontalGuide;

    @NonNull
    public final Guideline milestoneRewardBoxVerticalGuide;

    /**
     * The animation view is stored as given; nothing in this class loads, starts or stops an
     * animation on it.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Guideline milestoneRewardCongratulationGuide;

    @NonNull
    public final AppCompatTextView milestoneRewardCongratulationSubtitleFirstLine;

    @NonNull
    public final AppCompatTextView milestoneRewardCongratulationSubtitleSecondLine;

    @NonNull
    public final ImageView milestoneRewardCongratulationTitle;

    @NonNull
    public final Guideline milestoneRewardHorizontalGuide;

    /**
     * firstItem, secondItem and thirdItem are three slots of one type, told apart only by their
     * position in the constructor call.
     */
    @NonNull
    public final CalendarMilestoneRewardItemView firstItem;

    @NonNull
    public final CalendarMilestoneRewardItemView secondItem;

    @NonNull
    public final CalendarMilestoneRewardItemView thirdItem;

    @NonNull
    public final ImageView milestoneRewardTapBackground;

    @NonNull
    public final AppCompatTextView milestoneRewardTapText;

    @NonNull
    public final View milestoneRewardViewBg;

    /**
     * Fourteen of the eighteen parameters share a type with another (four ImageView, four
     * Guideline, three AppCompatTextView and three item views), so the compiler cannot catch a
     * shifted argument; keep every call in the order of this parameter list.
     */
    public CalendarMilestoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView milestoneRewardBackLights, @NonNull ImageView milestoneRewardBeams,
            @NonNull CalendarMilestoneRewardBoxView milestoneRewardBox,
            @NonNull Guideline milestoneRewardBoxHorizontalGuide, @NonNull Guideline milestoneRewardBoxVerticalGuide,
            @NonNull LottieAnimationView animation,
            @NonNull Guideline milestoneRewardCongratulationGuide,
            @NonNull AppCompatTextView milestoneRewardCongratulationSubtitleFirstLine,
            @NonNull AppCompatTextView milestoneRewardCongratulationSubtitleSecondLine,
            @NonNull ImageView milestoneRewardCongratulationTitle, @NonNull Guideline milestoneRewardHorizontalGuide,
            @NonNull CalendarMilestoneRewardItemView firstItem,
            @NonNull CalendarMilestoneRewardItemView secondItem,
            @NonNull CalendarMilestoneRewardItemView thirdItem,
            @NonNull ImageView milestoneRewardTapBackground,
            @NonNull AppCompatTextView milestoneRewardTapText,
            @NonNull View milestoneRewardViewBg) {
        this.rootView = rootView;
        this.milestoneRewardBackLights = milestoneRewardBackLights;
        this.milestoneRewardBeams = milestoneRewardBeams;
        this.milestoneRewardBox = milestoneRewardBox;
        this.milestoneRewardBoxHorizontalGuide = milestoneRewardBoxHorizontalGuide;
        this.milestoneRewardBoxVerticalGuide = milestoneRewardBoxVerticalGuide;
        this.animation = animation;
        this.milestoneRewardCongratulationGuide = milestoneRewardCongratulationGuide;
        this.milestoneRewardCongratulationSubtitleFirstLine = milestoneRewardCongratulationSubtitleFirstLine;
        this.milestoneRewardCongratulationSubtitleSecondLine = milestoneRewardCongratulationSubtitleSecondLine;
        this.milestoneRewardCongratulationTitle = milestoneRewardCongratulationTitle;
        this.milestoneRewardHorizontalGuide = milestoneRewardHorizontalGuide;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.milestoneRewardTapBackground = milestoneRewardTapBackground;
        this.milestoneRewardTapText = milestoneRewardTapText;
        this.milestoneRewardViewBg = milestoneRewardViewBg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
