/*
 * Wraps the views of the calendar layout in one object with a typed field per view, so callers
 * reach them without repeated lookups. An instance comes from inflate, which reads
 * R.layout.calendar, or from bind, which takes a root that is already inflated. Both paths end in
 * the constructor, which only stores references. bind looks up each of the 24 child views by id in
 * a fixed order and stops at the first one that is absent, throwing an exception that names its
 * resource. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a different inflated root needs a new
 * binding object.
 */
public final class CalendarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, while contentLayout
   * below is a separate child found by id.
   */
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

  /**
   * dayOne to daySix share the CalendarDayRegularView type and daySeven does not, so code typed on
   * CalendarDayRegularView covers six of the seven day fields.
   */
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

  /**
   * The only day field of type CalendarDaySevenView; bind looks it up between dayFour and dayFive,
   * not in numeric order.
   */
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
    this.daySeven = daySeven;
    this.dayFive = dayFive;
    this.imageSix = imageSix;
    this.textTwo = textTwo;
    this.daySix = daySix;
    this.imageSeven = imageSeven;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
        // become, and the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // attachToRoot is false so that the call returns the inflated root itself rather than the
        // parent, and the optional attach happens below.
        View root = inflater.inflate(R.layout.calendar, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so bind sees the same root whether or not it sits in
        // parent.
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a failed lookup breaks out with id still set to
        // that value for the error message.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks to the throw below, and
        // full success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.closeButton;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id; a found view of another class fails the implicit cast to the
            // declared type with ClassCastException.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.outlineOne;
            OutlineTextView outlineOne = ViewBindings.findChildViewById(rootView, id);
            if (outlineOne == null) {
                break missingId;
            }

            id = R.id.outlineTwo;
            OutlineTextView outlineTwo = ViewBindings.findChildViewById(rootView, id);
            if (outlineTwo == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // Found by id as a child, so it is a different object from rootView even though both
            // are ConstraintLayout.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dayOne;
            CalendarDayRegularView dayOne = ViewBindings.findChildViewById(rootView, id);
            if (dayOne == null) {
                break missingId;
            }

            id = R.id.dayTwo;
            CalendarDayRegularView dayTwo = ViewBindings.findChildViewById(rootView, id);
            if (dayTwo == null) {
                break missingId;
            }

            id = R.id.dayThree;
            CalendarDayRegularView dayThree = ViewBindings.findChildViewById(rootView, id);
            if (dayThree == null) {
                break missingId;
            }

            id = R.id.progress;
            FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.milestoneReward;
            CalendarMilestoneRewardView milestoneReward = ViewBindings.findChildViewById(rootView, id);
            if (milestoneReward == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.milestones;
            CalendarMilestonesView milestones = ViewBindings.findChildViewById(rootView, id);
            if (milestones == null) {
                break missingId;
            }

            id = R.id.imageFour;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.imageFive;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.dayFour;
            CalendarDayRegularView dayFour = ViewBindings.findChildViewById(rootView, id);
            if (dayFour == null) {
                break missingId;
            }

            id = R.id.daySeven;
            CalendarDaySevenView daySeven = ViewBindings.findChildViewById(rootView, id);
            if (daySeven == null) {
                break missingId;
            }

            id = R.id.dayFive;
            CalendarDayRegularView dayFive = ViewBindings.findChildViewById(rootView, id);
            if (dayFive == null) {
                break missingId;
            }

            id = R.id.imageSix;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.daySix;
            CalendarDayRegularView daySix = ViewBindings.findChildViewById(rootView, id);
            if (daySix == null) {
                break missingId;
            }

            id = R.id.imageSeven;
            ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }

            id = R.id.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The view passed to bind must be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all 24 lookups have passed.
            return new CalendarBinding((ConstraintLayout) rootView, closeButton, titleText, imageOne, imageTwo, outlineOne, outlineTwo, contentLayout, dayOne, dayTwo, dayThree, progress, milestoneReward, imageThree, milestones, imageFour, imageFive, dayFour, daySeven, dayFive, imageSix, textTwo, daySix, imageSeven, textThree);
        }
        // Example: with closeButton present but titleText absent, the second break leaves id at
        // R.id.titleText, and getResourceName returns its full name in package:id/titleText form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
