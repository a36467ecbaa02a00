/*
 * Base for a popup fragment on BasePopupFragment that must be a ShippingFragment, routing its
 * context, inflater and ViewModel factory through a lazily created fragment component and
 * injecting it once. initContext builds the ContextWrapper and records the getContext flag the
 * first time it finds no wrapper, and every later caller reuses both. The attach overloads run
 * super first, then initContext, then cast the component to ShippingInjector and pass this, cast
 * to ShippingFragment, to injectShipping. The Activity overload first checks that a cached wrapper
 * belongs to the same activity.
 */
package app.shipping.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.shipping.ShippingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;




public abstract class ShippingBaseFragment<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BasePopupFragment<VIEW_BINDING_TYPE, V>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    /**
     * Written once under componentLock and read without it on the fast path, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Once set, the manager is never replaced, so the lock is skipped on every later call.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns whatever ViewModelFactories.getFragmentFactory builds from this fragment and the
        // superclass default.
        return lifecycle.ViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Creates the context wrapper once and records the result of the context check.
     * */
    public final void initContext() {
        if (contextWrapper == null) {
            // Read from the superclass, not the overridden getContext, so the wrapper is built
            // around the raw base context.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: with isHiltContext true and no base context, initContext runs but finds the
        // wrapper already set, so the old wrapper is returned unchanged.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call around the inflater, separate from the cached
        // contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // Both the ShippingInjector cast and the ShippingFragment cast throw ClassCastException on
        // a mismatch, and injected is already true by then.
        if (!injected) {
            injected = true;
            ((ShippingInjector) generatedComponent()).injectShipping(
                    (ShippingFragment) this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // The check above runs first because initContext keeps any existing wrapper instead of
        // rebuilding it for the new activity.
        initContext();

        if (!injected) {
            injected = true;
            ((ShippingInjector) generatedComponent()).injectShipping(
                    (ShippingFragment) this);
        }
    }
}
