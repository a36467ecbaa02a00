/*
 * Holds typed references to a FrameLayout root and its children: an image, two further
 * FrameLayouts, a progress view, a RecyclerView list and an outlined text view. No lookup happens
 * here; the constructor stores whatever views the caller passes, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final FullScreenProgress progress;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final OutlineTextView text;

    /**
     * Three parameters are FrameLayouts, so the compiler cannot flag root, frame and container
     * given in the wrong order.
     */
    public ListProgressBinding(@NonNull FrameLayout root, @NonNull ImageView image,
                                @NonNull FrameLayout frame, @NonNull FullScreenProgress progress,
                                @NonNull RecyclerView list, @NonNull FrameLayout container,
                                @NonNull OutlineTextView text) {
        this.root = root;
        this.image = image;
        this.frame = frame;
        this.progress = progress;
        this.list = list;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
