package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.calendar.CalendarDayRegularView;
import com.synorio.norbevex.util.view.calendar.CalendarDaySevenView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView;

import c2.a_2;

/**
 * Binding for a calendar screen on a ConstraintLayout root: six regular day views, one separate
 * seven-day view type, milestone and milestone-reward views, a progress view, a close button,
 * texts and seven images.
 */
public final class CalendarBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final OutlineTextView outlineOne;

  @NonNull
  public final OutlineTextView outlineTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CalendarDayRegularView dayOne;

  @NonNull
  public final CalendarDayRegularView dayTwo;

  @NonNull
  public final CalendarDayRegularView dayThree;

  @NonNull
  public final FullScreenProgress progress;

  @NonNull
  public final CalendarMilestoneRewardView milestoneReward;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final CalendarMilestonesView milestones;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final CalendarDayRegularView dayFour;

  @NonNull
  public final CalendarDaySevenView daySeven;

  @NonNull
  public final CalendarDayRegularView dayFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final CalendarDayRegularView daySix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final AppCompatTextView textThree;

  /**
   * Takes 25 positional arguments. The day views are not passed in day order: dayFour, daySeven,
   * dayFive and daySix are interleaved with images and texts. The six CalendarDayRegularView
   * arguments share a type, so a misordered call compiles and binds the wrong day.
   */
  public CalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull AppCompatTextView titleText, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull OutlineTextView outlineOne, @NonNull OutlineTextView outlineTwo,
      @NonNull ConstraintLayout contentLayout, @NonNull CalendarDayRegularView dayOne,
      @NonNull CalendarDayRegularView dayTwo, @NonNull CalendarDayRegularView dayThree,
      @NonNull FullScreenProgress progress,
      @NonNull CalendarMilestoneRewardView milestoneReward, @NonNull ImageView imageThree,
      @NonNull CalendarMilestonesView milestones, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull CalendarDayRegularView dayFour,
      @NonNull CalendarDaySevenView daySeven, @NonNull CalendarDayRegularView dayFive,
      @NonNull ImageView imageSix, @NonNull AppCompatTextView textTwo,
      @NonNull CalendarDayRegularView daySix, @NonNull ImageView imageSeven,
      @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.outlineOne = outlineOne;
    this.outlineTwo = outlineTwo;
    this.contentLayout = contentLayout;
    this.dayOne = dayOne;
    this.dayTwo = dayTwo;
    this.dayThree = dayThree;
    this.progress = progress;
    this.milestoneReward = milestoneReward;
    this.imageThree = imageThree;
    this.milestones = milestones;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.dayFour = dayFour;
    // daySeven alone uses CalendarDaySevenView; the other days are CalendarDayRegularView.
    this.daySeven = daySeven;
    this.dayFive = dayFive;
    this.imageSix = imageSix;
    this.textTwo = textTwo;
    this.daySix = daySix;
    this.imageSeven = imageSeven;
    this.textThree = textThree;
  }

  /**
   * Returns the outer ConstraintLayout, not the inner contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
