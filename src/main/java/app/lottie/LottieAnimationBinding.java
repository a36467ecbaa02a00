/*
 * View binding that holds a FrameLayout root together with a Lottie animation view and an
 * ImageView, and exposes the frame layout as the root.
 */
package app.lottie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieAnimationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView imageView;

    /**
     * Only stores the three given views; nothing here inflates or looks them up.
     */
    public LottieAnimationBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
