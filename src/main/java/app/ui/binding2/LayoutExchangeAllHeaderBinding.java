/*
 * Groups an exchange-all header: the root, a pressable action button and two text views for amount
 * and title. This class looks nothing up; whoever builds it supplies all four views, and getRoot
 * returns the ConstraintLayout passed first.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class LayoutExchangeAllHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView actionButton;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView title;


    public LayoutExchangeAllHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView actionButton, @NonNull AppCompatTextView amount, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.amount = amount;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
