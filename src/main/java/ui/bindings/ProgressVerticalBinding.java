/*
 * Binds a layout whose FrameLayout root holds a frame, an icon and an IxnoDorProgressVerticalView.
 * bind finds the three children by id in that order, stops at the first one missing, and throws a
 * NullPointerException naming its resource. It then casts the root to FrameLayout before building
 * the binding.
 */
package ui.bindings;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressVerticalView;

public final class ProgressVerticalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IxnoDorProgressVerticalView progressView;
    @NonNull
    public final FrameLayout root;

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

    @NonNull
    public static ProgressVerticalBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error after the block can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.progress_view;
            IxnoDorProgressVerticalView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new ProgressVerticalBinding((FrameLayout) rootView, frame, icon, progressView);
        }
        // Example: if frame is found but icon is not, id is still R.id.icon here, and the
        // exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
