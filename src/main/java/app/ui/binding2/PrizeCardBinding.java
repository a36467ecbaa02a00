/*
 * Binds an already inflated prize card layout. bind takes its ConstraintLayout root, looks up
 * twenty-two children by resource ID one after another, and either builds a binding holding all of
 * them or throws for the first ID that is not found. The binding keeps no state beyond these
 * references, which callers read through the public final fields, and getRoot returns the root.
 * There is no inflate method, so the view tree must already exist when bind is called.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.prize_timer.PrizeTimerView;
import com.synorio.norbevex.util.view.RadialGradientBackground;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class PrizeCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageMiddle;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout frameMiddle;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageCenter;
    @NonNull
    public final TextView subtitleText;
    /**
     * A second ConstraintLayout inside the root; it is found by ID, whereas root is the view
     * passed to bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout rowContainer;
    /**
     * AppCompatImageView extends ImageView, so this view could also be passed into any ImageView
     * parameter without a compile error.
     */
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final ImageView imageExtra;
    @NonNull
    public final RadialGradientBackground gradientBackground;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final PrizeTimerView timerView;
    @NonNull
    public final FrameLayout frameExtra;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Twenty-three parameters with heavy type overlap: eight ImageViews, four FrameLayouts, two
     * TextViews and two AppCompatTextViews, and the latter also fit TextView slots. The compiler
     * catches only a swap between unrelated types, so parameters must keep one order across the
     * constructor, the field list and the call in bind.
     */
    public PrizeCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull FrameLayout frameTop, @NonNull ImageView imageTop,
            @NonNull ImageView imageMiddle, @NonNull MaterialCardView card,
            @NonNull FrameLayout frameMiddle, @NonNull ImageView imageBottom,
            @NonNull FrameLayout frameBottom, @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight, @NonNull TextView titleText,
            @NonNull ImageView imageCenter, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowContainer,
            @NonNull AppCompatImageView badgeImage, @NonNull ImageView imageExtra,
            @NonNull RadialGradientBackground gradientBackground,
            @NonNull AppCompatTextView captionText, @NonNull PrizeTimerView timerView,
            @NonNull FrameLayout frameExtra, @NonNull AppCompatTextView footerText) {
        // Fields are assigned straight from the arguments, with no null or type checks beyond what
        // the parameter types enforce.
        this.root = root;
        this.iconImage = iconImage;
        this.frameTop = frameTop;
        this.imageTop = imageTop;
        this.imageMiddle = imageMiddle;
        this.card = card;
        this.frameMiddle = frameMiddle;
        this.imageBottom = imageBottom;
        this.frameBottom = frameBottom;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.imageCenter = imageCenter;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.rowContainer = rowContainer;
        this.badgeImage = badgeImage;
        this.imageExtra = imageExtra;
        this.gradientBackground = gradientBackground;
        this.captionText = captionText;
        this.timerView = timerView;
        this.frameExtra = frameExtra;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view that bind received, now typed as ConstraintLayout.
        return root;
    }

    @NonNull
    public static PrizeCardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. After a break it still holds the ID of the first child
        // not found, which the code after the block reports.
        int id;
        // Every lookup is guarded the same way, so the order below decides which missing view is
        // reported when several are absent.
        missingId: {
            id = R.id.iconImage;
            // findChildViewById searches only below rootView, so the root itself cannot satisfy
            // any of these IDs.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.frameTop;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) {
                break missingId;
            }

            id = R.id.imageTop;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.imageMiddle;
            ImageView imageMiddle = ViewBindings.findChildViewById(rootView, id);
            if (imageMiddle == null) {
                break missingId;
            }

            id = R.id.card;
            // Each result is cast to the variable's type on assignment, so an ID that points at a
            // view of another class throws ClassCastException here rather than returning null.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.frameMiddle;
            FrameLayout frameMiddle = ViewBindings.findChildViewById(rootView, id);
            if (frameMiddle == null) {
                break missingId;
            }

            id = R.id.imageBottom;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.frameBottom;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) {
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

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.imageCenter;
            ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // Lookups reach into nested containers too, since the search on each child covers that
            // child's whole subtree.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rowContainer;
            // bind reads only this container's ID, not the rows inside it.
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.imageExtra;
            ImageView imageExtra = ViewBindings.findChildViewById(rootView, id);
            if (imageExtra == null) {
                break missingId;
            }

            id = R.id.gradientBackground;
            // Like the other children, this view is only located here; bind configures nothing on
            // it.
            RadialGradientBackground gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.timerView;
            PrizeTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = R.id.frameExtra;
            FrameLayout frameExtra = ViewBindings.findChildViewById(rootView, id);
            if (frameExtra == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all twenty-two checks pass. The root cast throws
            // ClassCastException if the card layout's root is not a ConstraintLayout.
            return new PrizeCardBinding((ConstraintLayout) rootView, iconImage, frameTop, imageTop, imageMiddle, card, frameMiddle, imageBottom, frameBottom, imageLeft, imageRight, titleText, imageCenter, subtitleText, contentLayout, rowContainer, badgeImage, imageExtra, gradientBackground, captionText, timerView, frameExtra, footerText);
        }
        // Example: with only imageCenter missing, the eleven checks before it pass, id equals
        // R.id.imageCenter, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is unchecked, so callers of bind need no throws clause but get
        // no partial binding either.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
