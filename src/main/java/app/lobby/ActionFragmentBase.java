/*
 * Base for a fragment that must be a NewMachineListFragment, giving it a lazily built fragment
 * component, a component-aware ContextWrapper for getContext and layout inflation, and a single
 * injection on attach. Both attach overloads call the superclass hook, then initContext to cache
 * the wrapper and flag, then inject through the ActionInjector view of the generated component
 * while injected is still false. getContext and onGetLayoutInflater depend on what initContext
 * fills in, and the Activity overload also refuses a cached wrapper from another activity.
 */
package app.lobby;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActionFragmentBase<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BaseFragment<VIEW_BINDING_TYPE, V>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * Result of isFragmentGetContextFixDisabled for the context seen when the wrapper was first
     * built; false until then, and getContext uses it to choose between null and the wrapper.
     */
    public boolean isHiltContext;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // recheck keeps two racing callers from each building one.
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
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and isHiltContext is still false,
        // so null comes back and no wrapper is built.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Unlike contextWrapper this wrapper is not cached; every inflater request gets a new one
        // around the inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // The flag is set before the casts, so a failing cast still leaves injected true and a
        // later attach does not retry.
        if (!injected) {
            injected = true;
            ((ActionInjector) generatedComponent()).injectAction(
                    (NewMachineListFragment) this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // initContext never replaces an existing wrapper, which is why the check above demands the
        // same activity before it is reused.
        initContext();

        if (!injected) {
            injected = true;
            ((ActionInjector) generatedComponent()).injectAction(
                    (NewMachineListFragment) this);
        }
    }
}
