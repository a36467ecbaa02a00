/*
 * Inflates or binds the image_frame layout, a FrameLayout root with a single image view, and
 * returns a binding that holds both.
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

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView prizeInfoItemImage;

    public ImageFrameBinding(@NonNull FrameLayout root, @NonNull ImageView prizeInfoItemImage) {
        this.root = root;
        this.prizeInfoItemImage = prizeInfoItemImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child still throws after the view was
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The prizeInfoItemImage field is found under R.id.image, so that is the name a
            // failure reports.
            id = R.id.image;
            ImageView prizeInfoItemImage = ViewBindings.findChildViewById(rootView, id);
            if (prizeInfoItemImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast fails with ClassCastException.
            return new ImageFrameBinding((FrameLayout) rootView, prizeInfoItemImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
