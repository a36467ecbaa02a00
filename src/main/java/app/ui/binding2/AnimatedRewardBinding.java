/*
 * Binds an already inflated reward layout whose root is a FrameLayout. bind looks up seven child
 * views by resource ID, checks each one, and builds an instance that keeps them in public final
 * fields alongside the root. The fields then give callers typed access to the images, the outlined
 * text, the inner frame and the Lottie animation without further lookups. If any child is absent,
 * bind throws instead of returning a partial binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static AnimatedRewardBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // view that was not found.
        int id;
        // Leaving this labelled block early is the only path to the exception below; finishing it
        // returns through the constructor.
        missingId: {
            id = R.id.imageOne;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the ID, which the check below turns into a break.
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.text;
            OutlineTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.imageThree;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.imageFour;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, otherwise a
            // ClassCastException is thrown. The arguments follow the constructor's order, and the
            // four image views share one type, so a swap would still compile.
            return new AnimatedRewardBinding((FrameLayout) rootView, imageOne, text, imageTwo, frame, imageThree, imageFour, animation);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, if
        // imageTwo is absent, id still holds R.id.imageTwo here, since the checks for imageOne and
        // text passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
