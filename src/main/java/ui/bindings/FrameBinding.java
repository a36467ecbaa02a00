/*
 * Bundles a root FrameLayout and five views inside it as final fields, set once by the
 * constructor; getRoot returns the root frame. The class has no lookup of its own, so whoever
 * constructs it must supply every view already found.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final FrameLayout innerFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout infoColumn;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final OutlineTextView claimTextView;

    /**
     * Three parameters are FrameLayouts (root, innerFrame, footerFrame), so passing them in the
     * wrong order still compiles but binds the wrong frames.
     */
    public FrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout innerFrame, @NonNull OutlineTextView claimTextView, @NonNull LinearLayout infoColumn, @NonNull ImageView iconView, @NonNull FrameLayout footerFrame) {
        this.root = root;
        this.innerFrame = innerFrame;
        this.claimTextView = claimTextView;
        this.infoColumn = infoColumn;
        this.iconView = iconView;
        this.footerFrame = footerFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
