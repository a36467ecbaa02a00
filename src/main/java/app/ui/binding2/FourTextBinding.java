/*
 * Holds a FrameLayout root, an icon image and four text views as final fields that the constructor
 * fills once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvChance;

    @NonNull
    public final AppCompatTextView tvChance1;

    @NonNull
    public final AppCompatTextView tvPrize;

    @NonNull
    public final AppCompatTextView tvPrize1;

    public FourTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvChance, @NonNull AppCompatTextView tvChance1,
            @NonNull AppCompatTextView tvPrize,
            @NonNull AppCompatTextView tvPrize1) {
        // The four AppCompatTextView parameters arrive in the order tvChance, tvChance1, tvPrize,
        // tvPrize1. Because they share a type, a swapped call still compiles and only shows up as
        // text in the wrong view.
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvChance = tvChance;
        this.tvChance1 = tvChance1;
        this.tvPrize = tvPrize;
        this.tvPrize1 = tvPrize1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
