/*
 * Keeps a FrameLayout root, an image, a count text view and a second FrameLayout named view as
 * final fields set by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameIconBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivActiveBoostLabel;

    @NonNull
    public final AppCompatTextView tvActiveBoostCount;

    /**
     * This FrameLayout is stored separately from rootView, and the constructor does not check
     * whether the two are different objects.
     */
    @NonNull
    public final FrameLayout view;

    public FrameIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivActiveBoostLabel,
            @NonNull AppCompatTextView tvActiveBoostCount, @NonNull FrameLayout view) {
        this.rootView = rootView;
        this.ivActiveBoostLabel = ivActiveBoostLabel;
        this.tvActiveBoostCount = tvActiveBoostCount;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
