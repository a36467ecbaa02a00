/*
 * Adds Hilt component wiring to a dialog fragment that holds a binding. Injection goes through
 * DialogInjector and, unlike the fragment bases, casts to no particular subclass. A shared
 * FragmentComponentManager is created on demand. Context and inflater are wrapped with it, and
 * ensureContext fixes the wrapper on first attach. Injection runs once, whichever onAttach
 * overload comes first.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBindingDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING>
        implements GeneratedComponentManager {
    /**
     * Set only inside ensureContext, which builds it once from the superclass context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the Hilt get-context-fix flag result, which decides whether getContext may answer
     * after the base context goes away.
     */
    public boolean contextAvailable;
    /**
     * Volatile pairs with componentLock to make lazy creation in generatedComponent thread-safe.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Fast path skips locking once the manager exists; the inner recheck handles two threads
        // racing here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Both conditions must hold to return null; if the base context exists or the flag allows
        // it, a wrapper is made and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to another activity once a wrapper exists, since the wrapper is
        // tied to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Any subclass works here, but the generated component must implement DialogInjector
            // or the cast fails.
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper before injecting; no activity check is done on this path.
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context anew.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this dialog with the superclass default factory through ViewModelFactories.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
