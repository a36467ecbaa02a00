/*
 * Supplies the store container fragment, a BasePopupFragment, with a Hilt fragment component.
 * Either onAttach overload wraps the host context via initContext. On the first attach only, it
 * builds a FragmentComponentManager on demand, casts its component to
 * StoreContainerFragmentInjector and calls inject(). Afterwards getContext and onGetLayoutInflater
 * return FragmentComponentManager wrappers, and default ViewModel factories come from
 * lifecycle.ViewModelFactories.
 */
package app.store.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.store.StoreContainerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltStoreContainerFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set once by initContext and never cleared by this class, so getContext reuses it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Mirrors FragmentGetContextFix; when true, getContext still returns the wrapper once
     * super.getContext() is null.
     */
    public boolean hiltContext;
    /**
     * Volatile, as generatedComponent reads it outside the lock in its double-checked creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the first onAttach overload to run, so the component injects this fragment once.
     */
    public boolean injected = false;

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Until initContext has run, hiltContext is false, so with no base context this returns
        // null instead of wrapping null.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives lifecycle.ViewModelFactories this fragment and the superclass's default factory,
        // and returns its result.
        return lifecycle.ViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            final StoreContainerFragmentInjector storeContainerFragmentInjector = (StoreContainerFragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless the concrete class is
            // StoreContainerFragment.
            StoreContainerFragment storeContainerFragment = (StoreContainerFragment) this;
            storeContainerFragmentInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater, so views inflated here get that wrapper as
        // their context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the fragment's context once so Hilt can resolve the component from it.
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Compares with the wrapper from any earlier attach, read before initContext. Null passes;
        // otherwise findActivity must return this activity or checkState fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final StoreContainerFragmentInjector storeContainerFragmentInjector = (StoreContainerFragmentInjector) this.generatedComponent();
            StoreContainerFragment storeContainerFragment = (StoreContainerFragment) this;
            storeContainerFragmentInjector.inject();
        }
    }

}
