/*
 * Holds a ConstraintLayout and twenty-four of its child views as final fields. These are a
 * highlighted background, a claimed checkmark and overlay, three numbered reward slots each with a
 * beam, an image and an amount, two plus labels, and a title. Every image, amount, plus label and
 * title is paired with a highlighted twin. The constructor and getRoot are the only code, so
 * whoever builds an instance must locate each view and pass it in the declared order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class CalendarDaySevenBinding implements ViewBinding {
    /**
     * Public here, so callers can reach the root typed as ConstraintLayout even though getRoot
     * returns it only as View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundHighlighted;

    @NonNull
    public final ImageView claimedCheckmark;

    @NonNull
    public final ImageView claimedOverlay;

    /**
     * The three reward amounts run First, Second, Third, each followed by its highlighted twin.
     * The plus labels number only two, First and Second.
     */
    @NonNull
    public final AppCompatTextView rewardAmountFirst;

    @NonNull
    public final AppCompatTextView rewardAmountFirstHighlighted;

    @NonNull
    public final AppCompatTextView rewardAmountPlusFirst;

    @NonNull
    public final AppCompatTextView rewardAmountPlusFirstHighlighted;

    @NonNull
    public final AppCompatTextView rewardAmountPlusSecond;

    @NonNull
    public final AppCompatTextView rewardAmountPlusSecondHighlighted;

    @NonNull
    public final AppCompatTextView rewardAmountSecond;

    @NonNull
    public final AppCompatTextView rewardAmountSecondHighlighted;

    @NonNull
    public final AppCompatTextView rewardAmountThird;

    @NonNull
    public final AppCompatTextView rewardAmountThirdHighlighted;

    /**
     * Beams come in three, one per reward slot number, and unlike images and amounts they have no
     * highlighted twin.
     */
    @NonNull
    public final ImageView rewardBeamFirst;

    @NonNull
    public final ImageView rewardBeamSecond;

    @NonNull
    public final ImageView rewardBeamThird;

    @NonNull
    public final ImageView rewardImageFirst;

    @NonNull
    public final ImageView rewardImageFirstHighlighted;

    @NonNull
    public final ImageView rewardImageSecond;

    @NonNull
    public final ImageView rewardImageSecondHighlighted;

    @NonNull
    public final ImageView rewardImageThird;

    @NonNull
    public final ImageView rewardImageThirdHighlighted;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView titleHighlighted;


    public CalendarDaySevenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundHighlighted, @NonNull ImageView claimedCheckmark, @NonNull ImageView claimedOverlay, @NonNull AppCompatTextView rewardAmountFirst, @NonNull AppCompatTextView rewardAmountFirstHighlighted, @NonNull AppCompatTextView rewardAmountPlusFirst, @NonNull AppCompatTextView rewardAmountPlusFirstHighlighted, @NonNull AppCompatTextView rewardAmountPlusSecond, @NonNull AppCompatTextView rewardAmountPlusSecondHighlighted, @NonNull AppCompatTextView rewardAmountSecond, @NonNull AppCompatTextView rewardAmountSecondHighlighted, @NonNull AppCompatTextView rewardAmountThird, @NonNull AppCompatTextView rewardAmountThirdHighlighted, @NonNull ImageView rewardBeamFirst, @NonNull ImageView rewardBeamSecond, @NonNull ImageView rewardBeamThird, @NonNull ImageView rewardImageFirst, @NonNull ImageView rewardImageFirstHighlighted, @NonNull ImageView rewardImageSecond, @NonNull ImageView rewardImageSecondHighlighted, @NonNull ImageView rewardImageThird, @NonNull ImageView rewardImageThirdHighlighted, @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleHighlighted) {
        this.rootView = rootView;
        this.backgroundHighlighted = backgroundHighlighted;
        this.claimedCheckmark = claimedCheckmark;
        this.claimedOverlay = claimedOverlay;
        this.rewardAmountFirst = rewardAmountFirst;
        this.rewardAmountFirstHighlighted = rewardAmountFirstHighlighted;
        this.rewardAmountPlusFirst = rewardAmountPlusFirst;
        this.rewardAmountPlusFirstHighlighted = rewardAmountPlusFirstHighlighted;
        this.rewardAmountPlusSecond = rewardAmountPlusSecond;
        this.rewardAmountPlusSecondHighlighted = rewardAmountPlusSecondHighlighted;
        this.rewardAmountSecond = rewardAmountSecond;
        this.rewardAmountSecondHighlighted = rewardAmountSecondHighlighted;
        this.rewardAmountThird = rewardAmountThird;
        this.rewardAmountThirdHighlighted = rewardAmountThirdHighlighted;
        this.rewardBeamFirst = rewardBeamFirst;
        this.rewardBeamSecond = rewardBeamSecond;
        this.rewardBeamThird = rewardBeamThird;
        this.rewardImageFirst = rewardImageFirst;
        this.rewardImageFirstHighlighted = rewardImageFirstHighlighted;
        this.rewardImageSecond = rewardImageSecond;
        this.rewardImageSecondHighlighted = rewardImageSecondHighlighted;
        this.rewardImageThird = rewardImageThird;
        this.rewardImageThirdHighlighted = rewardImageThirdHighlighted;
        this.title = title;
        this.titleHighlighted = titleHighlighted;
    }

    /**
     * Declared to return View, so a caller holding the binding as a ViewBinding gets the same
     * object as rootView but must cast it to use ConstraintLayout methods.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
