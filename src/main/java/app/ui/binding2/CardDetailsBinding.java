/*
 * Inflates the card_details layout and binds its views into typed public fields under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which looks up
 * fifteen child views by id in a fixed order and builds the binding only when all are found; the
 * first id not found is reported in a NullPointerException. The constructor only stores
 * references, so a binding made through bind holds the views of the tree passed in.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ButtonPressableView firstButton;

    @NonNull
    public final ButtonPressableView secondButton;

    @NonNull
    public final ButtonPressableView thirdButton;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * A second ConstraintLayout nested under the root; it is a separate field from rootView and is
     * found by its own id in bind.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * promoGroup and bonusGroup are ConstraintLayout Groups; their visibility applies to the views
     * the layout lists for them.
     */
    @NonNull
    public final Group promoGroup;

    @NonNull
    public final AppCompatTextView promoText;

    @NonNull
    public final Group bonusGroup;

    @NonNull
    public final AppCompatTextView bonusText;

    @NonNull
    public final AppCompatTextView footnoteText;

    /**
     * Argument order must match the call in bind; AppCompatTextView appears six times, and View,
     * Group and ButtonPressableView several times, so a misplaced argument still compiles.
     */
    public CardDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView headerText, @NonNull View dividerView,
            @NonNull ButtonPressableView firstButton,
            @NonNull ButtonPressableView secondButton,
            @NonNull ButtonPressableView thirdButton,
            @NonNull View footerDivider, @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView hintText,
            @NonNull ConstraintLayout innerLayout,
            @NonNull Group promoGroup, @NonNull AppCompatTextView promoText,
            @NonNull Group bonusGroup, @NonNull AppCompatTextView bonusText,
            @NonNull AppCompatTextView footnoteText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.dividerView = dividerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.footerDivider = footerDivider;
        this.infoText = infoText;
        this.hintText = hintText;
        this.innerLayout = innerLayout;
        this.promoGroup = promoGroup;
        this.promoText = promoText;
        this.bonusGroup = bonusGroup;
        this.bonusText = bonusText;
        this.footnoteText = footnoteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-supplied LayoutParams and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, which
        // bind needs for its cast; a non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.card_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // id holds the id most recently tried, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup that returns null breaks out of this labelled block, skipping the
        // constructor and falling through to the exception below; lookups run in field order, so
        // if headerText and bonusText were both absent, only headerText would be reported.
        missingId: {
            id = R.id.contentLayout;
            // findChildViewById searches the views beneath rootView, so the root's own id does not
            // satisfy these lookups.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.firstButton;
            ButtonPressableView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            ButtonPressableView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            ButtonPressableView thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.infoText;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.promoGroup;
            Group promoGroup = ViewBindings.findChildViewById(rootView, id);
            if (promoGroup == null) {
                break missingId;
            }

            id = R.id.promoText;
            AppCompatTextView promoText = ViewBindings.findChildViewById(rootView, id);
            if (promoText == null) {
                break missingId;
            }

            id = R.id.bonusGroup;
            Group bonusGroup = ViewBindings.findChildViewById(rootView, id);
            if (bonusGroup == null) {
                break missingId;
            }

            id = R.id.bonusText;
            AppCompatTextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.footnoteText;
            AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; another root type throws
            // ClassCastException here, after every child lookup has succeeded.
            return new CardDetailsBinding((ConstraintLayout) rootView, contentLayout, headerText, dividerView, firstButton, secondButton, thirdButton, footerDivider, infoText, hintText, innerLayout, promoGroup, promoText, bonusGroup, bonusText, footnoteText);
        }
        // getResourceName turns the numeric id into its package, type and entry name, so the
        // message shows a readable name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
