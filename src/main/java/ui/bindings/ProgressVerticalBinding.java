package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressVerticalView;

/**
 * References for the vertical progress layout. getRoot returns the outer FrameLayout, not frame.
 */
public final class ProgressVerticalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IxnoDorProgressVerticalView progressView;
    @NonNull
    public final FrameLayout root;

    /**
     * root and frame are both FrameLayout, so swapping them compiles but breaks getRoot.
     */
    public ProgressVerticalBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull IxnoDorProgressVerticalView progressView) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
