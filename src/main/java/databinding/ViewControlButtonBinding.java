/*
 * Binds the view_control_button layout: a frame holding a static image and a Lottie animation
 * view. Both inflate overloads end in bind, which looks up the two children and fails with a
 * NullPointerException naming whichever is absent first; otherwise it wraps them together with the
 * root frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for view_control_button: the machine's control button (ControlButton).
 */
public final class ViewControlButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView controlButtonImage;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView controlButtonIdleView;

    private ViewControlButtonBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView controlButtonImage, @NonNull com.airbnb.lottie.LottieAnimationView controlButtonIdleView) {
        this.rootView = rootView;
        this.controlButtonImage = controlButtonImage;
        this.controlButtonIdleView = controlButtonIdleView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewControlButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so that the returned root is the inflated frame, not the parent.
        View root = inflater.inflate(R.layout.view_control_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewControlButtonBinding bind(@NonNull View rootView) {
        int id;
        // The image is resolved before the animation view, so if both are missing the message
        // names controlButtonImage.
        missingId: {
            id = R.id.controlButtonImage;
            androidx.appcompat.widget.AppCompatImageView controlButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (controlButtonImage == null) {
                break missingId;
            }

            id = R.id.controlButtonIdleView;
            com.airbnb.lottie.LottieAnimationView controlButtonIdleView = ViewBindings.findChildViewById(rootView, id);
            if (controlButtonIdleView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; findChildViewById searches only its
            // descendants, so the root itself never matches either id.
            return new ViewControlButtonBinding((android.widget.FrameLayout) rootView, controlButtonImage, controlButtonIdleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
