/*
 * Holds a FrameLayout root and three ConstraintLayout containers, each paired with a text view, as
 * final fields that the constructor sets once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout defaultLayout;

    @NonNull
    public final AppCompatTextView defaultTv;

    @NonNull
    public final ConstraintLayout highlightLayout;

    @NonNull
    public final AppCompatTextView highlightTv;

    @NonNull
    public final ConstraintLayout lowlightLayout;

    @NonNull
    public final AppCompatTextView lowlightTv;

    public ThreeCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout defaultLayout,
            @NonNull AppCompatTextView defaultTv, @NonNull ConstraintLayout highlightLayout,
            @NonNull AppCompatTextView highlightTv, @NonNull ConstraintLayout lowlightLayout,
            @NonNull AppCompatTextView lowlightTv) {
        // Arguments come in layout-then-text pairs in the order default, highlight, lowlight. The
        // three ConstraintLayout parameters share a type, as do the three text views, so a swapped
        // pair compiles and only shows up as the wrong view being updated.
        this.rootView = rootView;
        this.defaultLayout = defaultLayout;
        this.defaultTv = defaultTv;
        this.highlightLayout = highlightLayout;
        this.highlightTv = highlightTv;
        this.lowlightLayout = lowlightLayout;
        this.lowlightTv = lowlightTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
