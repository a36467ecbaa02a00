/*
 * Dialog fragment base that attaches an injection component and injects the dialog once, on
 * whichever attach callback runs first. The component manager is created lazily under a lock.
 * getContext, the layout inflater and injection share one ContextWrapper over the host context.
 * Each attach builds that wrapper before injecting, and the concrete subclass must be
 * MachineInfoDialog.
 */
package app.machineinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog;

import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog2.NavigationDialogFragment;
import util.Checks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedMachineInfoDialogBase<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check sees a manager that another thread published. The lock
     * ensures that only one manager is ever constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public boolean hasContext;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is set, getContext keeps handing out the wrapper even after the host
            // context is gone.
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is made once, for the first host. This check tests that a repeat attach
        // comes from that same activity rather than a different one, which the old wrapper would
        // not match.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MachineInfoInjector injector = (MachineInfoInjector) generatedComponent();
            MachineInfoDialog fragment = (MachineInfoDialog) this;
            injector.injectMachineInfoDialog();
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with the flag unset returns null; with the flag set, it
        // returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guards against a second injection, since both onAttach overloads carry the same
        // injection step.
        if (!injected) {
            injected = true;
            MachineInfoInjector injector = (MachineInfoInjector) generatedComponent();
            MachineInfoDialog fragment = (MachineInfoDialog) this;
            injector.injectMachineInfoDialog();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get the factory that ViewModelFactories builds from this fragment and the
        // superclass default.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment's component.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }
}
