/*
 * Connects a popup fragment to Hilt, with injection going through PurchaseDetailsInjector.
 * generatedComponent creates a FragmentComponentManager on first use. getContext and ensureContext
 * hand out one wrapper context built from the superclass context. The first onAttach, through
 * either overload, builds that wrapper, casts the component and calls inject. The inflater and the
 * default ViewModel factory are routed through the same Hilt helpers.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PurchaseDetailsBaseFragment<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager {
    /**
     * Created lazily in ensureContext and then reused, so every getContext caller gets the same
     * wrapper instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * When the Hilt flag reports the get-context fix disabled, this stays true and getContext
     * returns the wrapper even without a base context.
     */
    public boolean contextAvailable;
    /**
     * Read without the lock first, so volatile is needed for the double-checked creation below to
     * publish safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection if onAttach runs again on the same instance.
     */
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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
        // Example: before any attach, super.getContext() is null and the flag is false, so this
        // returns null rather than building a wrapper around null.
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
        // Passes when no wrapper exists yet or when the existing wrapper resolves to this
        // activity; otherwise it throws with the message shown.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            // Flag is set before the casts, so if a cast throws, no later attach will retry
            // injection.
            injected = true;
            PurchaseDetailsInjector injector = (PurchaseDetailsInjector) generatedComponent();
            // Fails fast when this base is extended by another class.
            PurchaseDetailsFragment fragment = (PurchaseDetailsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injection so that the component and getContext share one
        // wrapper.
        ensureContext();
        if (!injected) {
            injected = true;
            PurchaseDetailsInjector injector = (PurchaseDetailsInjector) generatedComponent();
            // Fails fast when this base is extended by another class.
            PurchaseDetailsFragment fragment = (PurchaseDetailsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a new wrapper around the inflater, so views it inflates resolve Hilt
        // dependencies through this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives ViewModelFactories this fragment and the superclass default factory to build the
        // factory used when no other factory is named.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
