package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; all fields are final and set only in the constructor.
 */
public final class LottieTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The parameters run text, image, animation, the reverse of the field declarations.
     */
    public LottieTextBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView text,
            @NonNull ImageView image,
            @NonNull LottieAnimationView animation
    ) {
        this.rootView = rootView;
        this.text = text;
        this.image = image;
        this.animation = animation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
