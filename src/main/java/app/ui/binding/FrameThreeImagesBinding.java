/*
 * Binding for frame_three_images, a FrameLayout root exposing firstImage and secondImage. inflate
 * creates the layout and passes it to bind, which requires both images to be present.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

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

    /**
     * No parent is given, so the inflated root stays detached and has no parent-derived layout
     * params.
     */
    @NonNull
    public static FrameThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls parent.addView, so a null parent then throws NullPointerException;
     * with false the parent only shapes layout params.
     */
    @NonNull
    public static FrameThreeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_three_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * firstImage is checked before secondImage, so if both are missing the exception names
     * firstImage.
     */
    @NonNull
    public static FrameThreeImagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firstImage;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException even when
            // both images were found.
            return new FrameThreeImagesBinding((FrameLayout) rootView, firstImage, secondImage);
        }
        // The message carries the resource name of the ID held in id at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
