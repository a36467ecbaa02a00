package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and two image views.
 */
public final class FrameThreeImagesBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final FrameLayout rootView;

    public FrameThreeImagesBinding(@NonNull FrameLayout rootView,
        @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
