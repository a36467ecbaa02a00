package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for a card layout with a nested LinearLayout and ConstraintLayout, three pressable
 * buttons and two Groups.
 */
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

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * promoGroup and bonusGroup control visibility of their referenced views as a unit; hiding
     * promoText or bonusText directly can be undone when the group's visibility is set.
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
     * rootView and innerLayout are both ConstraintLayout, and dividerView and footerDivider are
     * both plain View, so passing them in swapped order still compiles. The order of the three
     * buttons likewise fixes which is first, second and third.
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
}
