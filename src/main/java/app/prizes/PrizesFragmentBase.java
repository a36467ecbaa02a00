/*
 * Adds Hilt injection to a popup fragment. On attach it creates one context wrapper bound to this
 * fragment's component manager, then on the first attach casts the lazily built component to
 * PrizesInjector and calls inject. getContext returns that wrapper and onGetLayoutInflater clones
 * the inflater onto a similar wrapper. Wrapper, flags and manager live for the whole instance;
 * nothing here resets them.
 */
package app.prizes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.cart.PrizesContainerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A base class implementation needing Hilt injection in fragments.
 */
public abstract class PrizesFragmentBase<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager created under the lock is visible to the unlocked first check in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Created once from the first host context; later attaches keep this same wrapper.
     */
    public ContextWrapper contextWrapper;

    /**
     * True only when FragmentGetContextFix reports the fix disabled; then getContext returns the
     * wrapper even when the fragment has no host context.
     */
    public boolean hasHiltContext;

    /**
     * Set before inject runs, so the other onAttach overload or a later attach never injects a
     * second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads racing past the first check still create
                // a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null host context plus a false flag means the fragment is not attached, so no wrapper is
        // handed out or created.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements PrizesInjector.
            PrizesInjector injector = (PrizesInjector) generatedComponent();
            PrizesContainerFragment fragment = (PrizesContainerFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Compares the activity behind the cached wrapper with the new one; a mismatch fails with
        // the given message instead of keeping a stale wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PrizesInjector injector = (PrizesInjector) generatedComponent();
            PrizesContainerFragment fragment = (PrizesContainerFragment) this;
            injector.inject();
        }
    }

    /**
     * Builds the wrapper and the flag from super.getContext() only once; later calls leave both
     * untouched.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
