/*
 * Keeps a FrameLayout root together with its outlined label text and icon as final fields set by
 * the constructor; getRoot returns the frame.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OutlinedLabelBinding implements ViewBinding {
    @NonNull
    public final OutlineTextView labelText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout root;

    /**
     * Each parameter has a distinct type, so the compiler catches a misordered call.
     */
    public OutlinedLabelBinding(@NonNull FrameLayout root, @NonNull OutlineTextView labelText, @NonNull ImageView iconView) {
        this.root = root;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
