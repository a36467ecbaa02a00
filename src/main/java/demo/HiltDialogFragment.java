/*
 * Connects a navigation dialog fragment to dependency injection. The first attach wraps the
 * fragment's context, lazily creates a FragmentComponentManager, casts its component to
 * DemoUnlimitedInjector and calls injectDialog once. getContext and onGetLayoutInflater both hand
 * out wrapped contexts, so the dialog and the views it inflates resolve through the
 * component-aware wrapper. Both onAttach overloads share the cached contextWrapper and the
 * injected flag, so only the first overload to run performs the setup.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import util.Checks;

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {

    /**
     * Created once by ensureContext and kept afterwards, so getContext can still return it after
     * the base context is gone.
     */
    public ContextWrapper contextWrapper;
    public boolean hasContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field and lock give a single manager even with
     * concurrent first calls, and later calls skip the lock.
     */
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

    /**
     * Returns null only with no base context and hasContext false; otherwise it returns the cached
     * wrapper, building it if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Passes the superclass default factory into lifecycle.ViewModelFactories.getFragmentFactory
     * and returns the result.
     */
    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set once beside the wrapper; later calls find contextWrapper non-null and leave this
            // value alone.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Flipping the flag before injecting stops a repeat attach, or the other overload, from
        // injecting again.
        if (!injected) {
            injected = true;
            // Requires the component to implement DemoUnlimitedInjector and this fragment to be a
            // DemoNorbevexUnlimitedDialog, or ClassCastException is thrown.
            DemoUnlimitedInjector injector = (DemoUnlimitedInjector) generatedComponent();
            DemoNorbevexUnlimitedDialog untypedFragment = (DemoNorbevexUnlimitedDialog) this;
            injector.injectDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater around a component-aware wrapper so views inflated for the
        // dialog get the wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes for a first attach, with no wrapper yet, or a reattach to the same activity the
        // cached wrapper was built for.
        Checks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            DemoUnlimitedInjector injector = (DemoUnlimitedInjector) generatedComponent();
            DemoNorbevexUnlimitedDialog untypedFragment = (DemoNorbevexUnlimitedDialog) this;
            injector.injectDialog();
        }
    }}
