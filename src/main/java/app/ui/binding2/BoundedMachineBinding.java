/*
 * Pairs a FrameLayout root with the BoundedMachineView and label text view it contains, giving
 * callers typed access to both through final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.util.view.game.BoundedMachineView;

import androidx.viewbinding.ViewBinding;

public final class BoundedMachineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BoundedMachineView machineView;

    @NonNull
    public final AppCompatTextView label;

    public BoundedMachineBinding(@NonNull FrameLayout rootView, @NonNull BoundedMachineView machineView,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.machineView = machineView;
        this.label = label;
    }

    /**
     * Exposes the root only as a View, as ViewBinding requires; callers that need FrameLayout
     * methods can read the rootView field instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
