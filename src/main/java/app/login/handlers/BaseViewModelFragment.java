/*
 * Wires a popup fragment into Hilt. A lazily built FragmentComponentManager supplies the
 * component. The fragment's context and layout inflater are wrapped with it. On first attach, the
 * component is cast to EmailAuthInjector and inject runs once. Both onAttach overloads and
 * getContext call ensureContext before they read the wrapper.
 */
package app.login.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseViewModelFragment<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager {
    /**
     * Built once by ensureContext from the superclass context; no method here clears it, so later
     * calls reuse the first wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from the Hilt get-context-fix flag; when true, getContext keeps returning the wrapper
     * after the superclass context turns null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second attach through either overload skips injection.
     */
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller that still finds null under the lock
        // builds the manager, and later callers skip the lock.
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
        // Null only while there is no base context and the flag has not marked it available;
        // otherwise the wrapper is built if needed and returned.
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
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper made on an earlier attach must belong to this same activity; reattaching to a
        // different activity fails the state check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The generated component must implement EmailAuthInjector, or this cast throws
            // ClassCastException.
            EmailAuthInjector injector = (EmailAuthInjector) generatedComponent();
            // Fails fast when this base is extended by another class.
            AuthWithEmailFragment fragment = (AuthWithEmailFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-activity check before injecting.
        ensureContext();
        if (!injected) {
            injected = true;
            EmailAuthInjector injector = (EmailAuthInjector) generatedComponent();
            // Fails fast when this base is extended by another class.
            AuthWithEmailFragment fragment = (AuthWithEmailFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context afresh on each call instead of reusing contextWrapper,
        // so inflated views see the Hilt component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
