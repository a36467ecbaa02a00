/*
 * Holds a ConstraintLayout root with one image view and one AppCompatTextView label, and returns
 * the root through getRoot. With no inflate or bind method, callers find and pass in the views
 * themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatTextView label;

    public ImageLabelBinding2(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
