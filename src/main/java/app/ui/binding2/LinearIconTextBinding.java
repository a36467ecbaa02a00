package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a counter text, an icon and a label text in a LinearLayout root.
 */
public final class LinearIconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCounter;

    @NonNull
    public final AppCompatImageView ivLabel;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * tvCounter and tvLabel share a type; swapping them compiles but binds each to the other view.
     */
    public LinearIconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCounter,
            @NonNull AppCompatImageView ivLabel, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
        this.ivLabel = ivLabel;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
