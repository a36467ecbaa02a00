/*
 * Gives typed access to the three views of fragment_new_machine: a latency text view, a
 * MachineView and a FullScreenProgress under a FrameLayout root. Instances come only from bind,
 * since the constructor is private; inflate produces the tree and delegates to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for fragment_new_machine: the new machine screen.
 */
public final class FragmentNewMachineBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView latencyMonitorText;

    @NonNull
    public final com.synorio.norbevex.util.view.game.MachineView machineView;

    @NonNull
    public final com.synorio.norbevex.apputils.views.FullScreenProgress newMachineProgress;

    /**
     * Private, so bind's null checks are the only path in and every field is known to be non-null.
     */
    private FragmentNewMachineBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView latencyMonitorText, @NonNull com.synorio.norbevex.util.view.game.MachineView machineView, @NonNull com.synorio.norbevex.apputils.views.FullScreenProgress newMachineProgress) {
        this.rootView = rootView;
        this.latencyMonitorText = latencyMonitorText;
        this.machineView = machineView;
        this.newMachineProgress = newMachineProgress;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the parent, if any,
        // supplies LayoutParams, and addView below attaches it only on request, throwing
        // NullPointerException if that parent is null.
        View root = inflater.inflate(R.layout.fragment_new_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewMachineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run latencyMonitorText, machineView, new_machine_progress; id always holds the
        // one being tried, so the exception names the first missing view in that order.
        missingId: {
            id = R.id.latencyMonitorText;
            androidx.appcompat.widget.AppCompatTextView latencyMonitorText = ViewBindings.findChildViewById(rootView, id);
            if (latencyMonitorText == null) {
                break missingId;
            }

            id = R.id.machineView;
            com.synorio.norbevex.util.view.game.MachineView machineView = ViewBindings.findChildViewById(rootView, id);
            if (machineView == null) {
                break missingId;
            }

            // Snake_case resource id mapped by hand to the camelCase field newMachineProgress;
            // renaming the id in the layout means editing this line.
            id = R.id.new_machine_progress;
            com.synorio.norbevex.apputils.views.FullScreenProgress newMachineProgress = ViewBindings.findChildViewById(rootView, id);
            if (newMachineProgress == null) {
                break missingId;
            }

            return new FragmentNewMachineBinding((android.widget.FrameLayout) rootView, latencyMonitorText, machineView, newMachineProgress);
        }
        // Full resource name, such as one ending in id/machineView, so the message names the view
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
