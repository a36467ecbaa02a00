/*
 * Inflates or binds the image_text layout, a ConstraintLayout root holding two image views and an
 * outlined text view. inflate hands the inflated root to bind. bind looks up the three children in
 * order and builds the binding, or throws naming the first absent ID.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final OutlineTextView text;

    /**
     * The root sits third among the parameters, between the images and the text. imageOne and
     * imageTwo share a type, so swapped arguments still compile.
     */
    public ImageTextBinding(@NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ConstraintLayout root, @NonNull OutlineTextView text) {
        this.root = root;
        this.imageOne = imageOne;
        this.text = text;
        this.imageTwo = imageTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachment off returns the layout root itself, which bind casts.
        // Attaching through addView happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.text;
            OutlineTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ImageTextBinding(imageOne, imageTwo, (ConstraintLayout) rootView, text);
        }
        // For instance, if only the text view is absent, both image checks pass, id is R.id.text
        // here, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
