package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and four image views, which the constructor takes in first, second,
 * third, fourth order.
 */
public final class FrameImagesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * The parameter order differs from the field declaration order, so callers must pass images by
     * position as listed here, not as the fields appear.
     */
    public FrameImagesBinding(@NonNull FrameLayout rootView,
        @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
        @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
