/*
 * Wraps the ConstraintLayout inflated from layout_calendar_day_regular and exposes ten of its
 * child views as final fields. Three of them, the reward amount, the reward image and the title,
 * each have a highlighted twin. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks each child up by ID in a fixed order and passes them all to
 * the constructor, so a built instance holds nothing but these fixed references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for layout_calendar_day_regular, the cell of one of the first six calendar days.
 */
public final class CalendarDayRegularBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundHighlighted;

  @NonNull
  public final ImageView claimedCheckmark;

  @NonNull
  public final ImageView claimedOverlay;

  @NonNull
  public final AppCompatTextView rewardAmount;

  @NonNull
  public final AppCompatTextView rewardAmountHighlighted;

  @NonNull
  public final ImageView rewardBeam;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final ImageView rewardImageHighlighted;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleHighlighted;

  public CalendarDayRegularBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundHighlighted, @NonNull ImageView claimedCheckmark, @NonNull ImageView claimedOverlay, @NonNull AppCompatTextView rewardAmount, @NonNull AppCompatTextView rewardAmountHighlighted, @NonNull ImageView rewardBeam, @NonNull ImageView rewardImage, @NonNull ImageView rewardImageHighlighted, @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleHighlighted) {
    this.rootView = rootView;
    this.backgroundHighlighted = backgroundHighlighted;
    this.claimedCheckmark = claimedCheckmark;
    this.claimedOverlay = claimedOverlay;
    this.rewardAmount = rewardAmount;
    this.rewardAmountHighlighted = rewardAmountHighlighted;
    this.rewardBeam = rewardBeam;
    this.rewardImage = rewardImage;
    this.rewardImageHighlighted = rewardImageHighlighted;
    this.title = title;
    this.titleHighlighted = titleHighlighted;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayRegularBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated cell rather than parent,
    // while parent still supplies its layout params. With true the call would return parent, and
    // bind would receive parent instead of the cell.
    View root = inflater.inflate(R.layout.layout_calendar_day_regular, parent, false);
    if (attachToParent) {
      // The add happens before bind, so if a lookup fails the incomplete cell stays attached to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayRegularBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each step sets id first, then leaves the block at the first null. Reaching the return means
    // all ten views were found, and when several are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.calendar_regular_day_background_highlighted;
      // Returns null when no view under rootView carries the ID. A view of another class under
      // that ID instead throws ClassCastException at this assignment.
      ImageView backgroundHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHighlighted == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_claimed_checkmark;
      ImageView claimedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (claimedCheckmark == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_claimed_overlay;
      ImageView claimedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (claimedOverlay == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_reward_amount;
      AppCompatTextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_reward_amount_highlighted;
      AppCompatTextView rewardAmountHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountHighlighted == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_reward_beam;
      ImageView rewardBeam = ViewBindings.findChildViewById(rootView, id);
      if (rewardBeam == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_reward_image_highlighted;
      ImageView rewardImageHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageHighlighted == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.calendar_regular_day_title_highlighted;
      AppCompatTextView titleHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (titleHighlighted == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new CalendarDayRegularBinding((ConstraintLayout) rootView, backgroundHighlighted, claimedCheckmark, claimedOverlay, rewardAmount, rewardAmountHighlighted, rewardBeam, rewardImage, rewardImageHighlighted, title, titleHighlighted);
    }
    // For example, if no child has calendar_regular_day_reward_beam, the five lookups before it
    // pass and id keeps that value. getResourceName then yields a name of the form
    // package:id/calendar_regular_day_reward_beam for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
