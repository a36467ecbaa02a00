/*
 * Gives a fragment its own Hilt component, hands out context and inflater wrappers that carry it,
 * and injects once on attach. Both onAttach overloads build the cached wrapper, then cast the
 * lazily created component to GiftBoxInjector and call inject, with the injected flag stopping
 * repeats. The Activity overload also refuses a re-attach to another activity.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;
import util.Checks;
import dagger.hilt.internal.GeneratedComponentManager;

import com.synorio.norbevex.ui.giftbox.GiftBoxFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class GiftBoxBaseFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BaseFragment<VIEW_BINDING_TYPE, V> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set before inject, so whichever onAttach overload runs first injects and later calls skip.
     */
    public boolean injected = false;
    /**
     * Copied from Hilt's FragmentGetContextFix flag when the wrapper is built; when true,
     * getContext returns the wrapper even when the superclass has no context.
     */
    public boolean contextReady;

    @Override
    public Object generatedComponent() {
        if (componentManager == null){
            synchronized (componentLock){
                if (componentManager == null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Hands out a wrapper around the host context that carries this fragment's component.
    @Override
    public Context getContext() {
        // Null whenever the superclass has no context and contextReady is false, as before the
        // first attach.
        if (super.getContext() == null && !contextReady){
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if(!injected){
            injected = true;
            GiftBoxInjector injector = (GiftBoxInjector) generatedComponent();
            // Fails fast if the host is not the expected fragment type.
            GiftBoxFragment fragment = (GiftBoxFragment) this;
            injector.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper, so views inflated here see a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Wraps super.getContext() and records the flag only while the wrapper is null, so the first
     * host context is kept.
     */
    public void ensureContextWrapper() {
        if (contextWrapper == null){
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Rejects a re-attach to an activity other than the one already wrapped.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Read before ensureContextWrapper: null on first attach, otherwise it must already wrap
        // this activity or checkState throws.
        Checks.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if(!injected){
            injected = true;
            GiftBoxInjector injector = (GiftBoxInjector) generatedComponent();
            GiftBoxFragment fragment = (GiftBoxFragment) this;
            injector.inject();
        }
    }
}
