/*
 * Holds a ConstraintLayout root and its Lottie animation child; bind looks the child up by ID and
 * fails when it is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintLottieBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintLottieBinding(@NonNull ConstraintLayout rootView,
        @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException;
     * the animation view is looked up among rootView's descendants.
     */
    @NonNull
    public static ConstraintLottieBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new ConstraintLottieBinding((ConstraintLayout) rootView, animationView);
        }
        // id still holds the ID looked up when the block was left by break, so the message names
        // exactly the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
