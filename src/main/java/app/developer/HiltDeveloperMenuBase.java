/*
 * Gives a popup fragment a Hilt fragment component built on first use, one context wrapper made
 * from the host context, and member injection that runs once per instance. Both onAttach overloads
 * share the injectionDone flag and the cached wrapper, so whichever runs first injects and the
 * other skips. getContext and onGetLayoutInflater hand out wrapped contexts so lookups and
 * inflated views reach the fragment component.
 */
package app.developer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

/**
 * Gives the popup fragment a lazily built Hilt component, a wrapped context and one-time
 * injection. Attach completes only on a NorbevexDeveloperMenuFragment; for any other subclass the
 * cast there throws ClassCastException.
 */
public abstract class HiltDeveloperMenuBase<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager {

    /**
     * Volatile so a manager built by one thread under componentLock is seen fully constructed by
     * the unlocked first check in other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before injecting, so a repeat attach or the other onAttach overload never
     * injects twice.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two racing threads from each building one.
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
        // injected is only assigned inside ensureContextWrapper, so when it is true a wrapper
        // already exists and is returned even with no host context.
        if (super.getContext() == null && !injected) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            DeveloperMenuInjector injector = (DeveloperMenuInjector) generatedComponent();
            NorbevexDeveloperMenuFragment fragment = (NorbevexDeveloperMenuFragment) this;
            injector.injectDeveloperMenu();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper, so views inflated for this fragment get a context
        // tied to the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Runs before ensureContextWrapper, so it compares the wrapper kept from an earlier attach
        // with the new activity and throws IllegalStateException if they differ; on first attach
        // the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            DeveloperMenuInjector injector = (DeveloperMenuInjector) generatedComponent();
            NorbevexDeveloperMenuFragment fragment = (NorbevexDeveloperMenuFragment) this;
            injector.injectDeveloperMenu();
        }
    }
}
