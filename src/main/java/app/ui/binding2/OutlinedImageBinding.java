/*
 * Holds a FrameLayout root with an outlined text view between two AppCompatImageViews, and returns
 * the root through getRoot. There is no lookup here, so callers pass already found views to the
 * constructor. imageLeft and imageRight share a type and must not be swapped.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class OutlinedImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final OutlineTextView text;
    @NonNull
    public final AppCompatImageView imageRight;

    public OutlinedImageBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView imageLeft,
            @NonNull OutlineTextView text, @NonNull AppCompatImageView imageRight) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.text = text;
        this.imageRight = imageRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
