/*
 * Holds typed references to a ConstraintLayout row with a ButtonPressableView action button, an
 * AppCompatImageButton and three AppCompatTextView labels; the constructor copies them into public
 * final fields, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class TextButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView actionButton;

    /**
     * iconButton is an AppCompatImageButton, distinct from the ButtonPressableView actionButton;
     * this class attaches no listener to either.
     */
    @NonNull
    public final AppCompatImageButton iconButton;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * labelOne, labelTwo and labelThree share one type, so their relative order in the call is all
     * that keeps each label in its field.
     */
    public TextButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView actionButton,
            @NonNull AppCompatImageButton iconButton,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconButton = iconButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
