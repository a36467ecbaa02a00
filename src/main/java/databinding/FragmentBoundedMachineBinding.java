/*
 * Gives typed access to the two views of fragment_bounded_machine, a FrameLayout root holding a
 * BoundedMachineView and a latency text view. The constructor is private, so bind is the only way
 * to get an instance, and it succeeds only when both views are present.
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
 * Binding for fragment_bounded_machine: the bounded machine screen.
 */
public final class FragmentBoundedMachineBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.synorio.norbevex.util.view.game.BoundedMachineView boundedMachineView;

    /**
     * The latencyMonitorText id is also bound by the new-machine fragment's binding; each binding
     * looks only inside its own root.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView latencyMonitorText;

    private FragmentBoundedMachineBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.synorio.norbevex.util.view.game.BoundedMachineView boundedMachineView, @NonNull androidx.appcompat.widget.AppCompatTextView latencyMonitorText) {
        this.rootView = rootView;
        this.boundedMachineView = boundedMachineView;
        this.latencyMonitorText = latencyMonitorText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoundedMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoundedMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_bounded_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoundedMachineBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when bounded_machine_view is absent the message
        // names it and latencyMonitorText is never searched.
        missingId: {
            id = R.id.bounded_machine_view;
            com.synorio.norbevex.util.view.game.BoundedMachineView boundedMachineView = ViewBindings.findChildViewById(rootView, id);
            if (boundedMachineView == null) {
                break missingId;
            }

            id = R.id.latencyMonitorText;
            androidx.appcompat.widget.AppCompatTextView latencyMonitorText = ViewBindings.findChildViewById(rootView, id);
            if (latencyMonitorText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, or it throws
            // ClassCastException.
            return new FragmentBoundedMachineBinding((android.widget.FrameLayout) rootView, boundedMachineView, latencyMonitorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
