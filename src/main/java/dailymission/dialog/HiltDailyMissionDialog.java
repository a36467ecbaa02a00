/*
 * Attaches a Hilt component and a matching context wrapper to a navigation dialog fragment and
 * injects it on its first attach. generatedComponent lazily creates the component manager. Both
 * onAttach overloads call ensureContextWrapper and consult one injected flag, so injection happens
 * once. getContext, the layout inflater and the view model factory all go through Hilt-wrapped
 * objects.
 */
package dailymission.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base class for {@link DailyMissionDialog}: wraps the dialog context and injects the
 * dialog once it is attached.
 */
public abstract class HiltDailyMissionDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created lazily in generatedComponent(); volatile so a manager set under the lock is seen fully by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Never reset after it is set, so detaching and re-attaching the same dialog does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test avoids the lock once the manager exists, and the inner
        // one keeps racing threads from building two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's fragment factory.
        return lifecycle.ViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach so super.getContext() returns the new host context.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DailyMissionEntryPoint entryPoint =
                    (DailyMissionEntryPoint) generatedComponent();
            DailyMissionDialog dialog = (DailyMissionDialog) this;
            entryPoint.inject();
        }
    }

    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        // Null until the first attach; if the flag read in ensureContextWrapper was true, the
        // cached wrapper is still returned after the host context goes null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper from an earlier attach belongs to an activity other than the one now
        // passed in.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DailyMissionEntryPoint entryPoint =
                    (DailyMissionEntryPoint) generatedComponent();
            DailyMissionDialog dialog = (DailyMissionDialog) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped for this dialog.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and hasBaseContext are set together on the first call and kept afterwards.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
