/*
 * Supplies the key widget fragment, a BaseFragment, with a Hilt fragment component. Whichever
 * onAttach overload runs first wraps the host context in initContext, builds the
 * FragmentComponentManager if absent, and hands this fragment to KeyWidgetFragmentInjector.inject.
 * After that, getContext and onGetLayoutInflater use FragmentComponentManager wrappers, and the
 * default ViewModel factory comes from lifecycle.ViewModelFactories.
 */
package keys;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltKeyWidgetFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BaseFragment<VIEW_BINDING_TYPE, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Assigned once in initContext and never cleared by this class, so getContext reuses it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix; while true, a null base context does not make getContext
     * return null.
     */
    public boolean hiltContext;
    /**
     * Volatile so threads that skip the lock in generatedComponent still see a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when the other onAttach overload or a re-attach runs.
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
        // hiltContext is false until initContext runs, so a fragment never given a base context
        // returns null.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to
        // lifecycle.ViewModelFactories.
        return lifecycle.ViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            final KeyWidgetFragmentInjector keyWidgetFragmentInjector = (KeyWidgetFragmentInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a KeyWidgetFragment.
            keyWidgetFragmentInjector.inject((KeyWidgetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper around the inflater, so inflated views get that wrapper
        // as their context.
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
        // Reads the wrapper before initContext so it reflects an earlier attach. Null passes;
        // otherwise findActivity must match this activity or checkState fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final KeyWidgetFragmentInjector keyWidgetFragmentInjector = (KeyWidgetFragmentInjector) this.generatedComponent();
            keyWidgetFragmentInjector.inject((KeyWidgetFragment) this);
        }
    }

}
