package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for two images and an outlined text under a constraint layout root.
 */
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
     * The root is the third argument, not the first; both images come before it and share a type.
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
}
