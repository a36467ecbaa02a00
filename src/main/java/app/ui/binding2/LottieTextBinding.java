/*
 * Binds the lottie_text layout, a FrameLayout root with a Lottie animation view, an image and a
 * text view. inflate creates the tree and delegates to bind. bind resolves the three children by
 * id and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView text;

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

    @NonNull
    public static LottieTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the returned root is not added to any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params from the parent
        // but leaves adding it to addView below. That step needs a non-null parent.
        View root = inflater.inflate(R.layout.lottie_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order animation, image, text. If both image and text are missing, the
        // message names image because the block is left at the first failure.
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The constructor expects text, image, animation, the reverse of the lookup order. The
            // three have different types, so a swap here would not compile.
            return new LottieTextBinding((FrameLayout) rootView, text, image, animation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
