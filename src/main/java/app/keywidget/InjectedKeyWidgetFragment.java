/*
 * Hilt base for a key widget fragment built on BaseFragment with a view binding type and a
 * BaseViewModel. It creates a FragmentComponentManager on first use, exposes a context wrapped
 * with it, and injects once when the fragment attaches. Attach creates the wrapper, then casts the
 * component to KeyWidgetInjector and calls its no-argument inject. The injected flag keeps this
 * from running a second time. getContext, onGetLayoutInflater and the default ViewModel factory go
 * through the same manager and the wrapper, which is created once. Attach also casts this to
 * MachineKeyWidgetFragment, so any other subclass throws ClassCastException there.
 */
package app.keywidget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import util.Checks;

import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedKeyWidgetFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BaseFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager
{
    /**
     * Volatile so that generatedComponent's lock-free read sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Once true, neither onAttach overload injects again for this instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Checked again inside the synchronized block so simultaneous first calls share one
        // manager.
        if (componentManager == null)
        {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Detached with the flag off gives null; with the flag on, the stored wrapper from the
        // earlier attach is returned.
        if (super.getContext() == null && !disableGetContext)
        {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The default factory comes from ViewModelFactories, given this fragment and the
        // superclass default factory.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContext;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent is first used during injection.
        createContextWrapper();
        if (!injected)
        {
            injected = true;
            KeyWidgetInjector injector = (KeyWidgetInjector) generatedComponent();
            MachineKeyWidgetFragment fragment = (MachineKeyWidgetFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped with this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void createContextWrapper()
    {
        // Only the first call builds the wrapper and reads the Hilt flag; both stay fixed
        // afterwards.
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a first attach, or a repeat attach to the same activity; a different activity
        // fails the check.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            KeyWidgetInjector injector = (KeyWidgetInjector) generatedComponent();
            MachineKeyWidgetFragment fragment = (MachineKeyWidgetFragment) this;
            injector.inject();
        }
    }
}
