package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for an animated reward with four images, an outlined text, a frame and a Lottie
 * animation.
 */
public final class AnimatedRewardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final OutlineTextView text;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final LottieAnimationView animation;

    /**
     * The four images share a type, so their order must match imageOne to imageFour; a swap still
     * compiles.
     */
    public AnimatedRewardBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView imageOne,
            @NonNull OutlineTextView text, @NonNull AppCompatImageView imageTwo,
            @NonNull FrameLayout frame, @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull LottieAnimationView animation) {
        this.root = root;
        this.imageOne = imageOne;
        this.text = text;
        this.imageTwo = imageTwo;
        this.frame = frame;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.animation = animation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
