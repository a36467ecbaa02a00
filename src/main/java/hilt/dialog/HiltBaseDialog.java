/*
 * Base dialog fragment that wires Hilt into a navigation dialog: it builds a fragment component on
 * first request, wraps the host context once, and injects members a single time. Attach works only
 * when the instance is a MakeoverLoadingDialog; any other subclass throws ClassCastException at
 * that cast. The two onAttach overloads share injectionDone and contextWrapper, so whichever runs
 * first injects and the other only checks.
 */
package hilt.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.skins_makeover_carousel.dialog.MakeoverLoadingDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dialog2.NavigationDialogFragment;

public abstract class HiltBaseDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so re-entry through the other onAttach overload skips
     * injection.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The lock is only taken while the manager is null; the inner check stops two threads each
        // creating one.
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
        // injected is set only by ensureContextWrapper, so if it is true a wrapper exists and is
        // returned even without a host context.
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
            DialogInjector injector = (DialogInjector) generatedComponent();
            MakeoverLoadingDialog dialog = (MakeoverLoadingDialog) this;
            injector.injectDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper linked to this fragment's component.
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
        // Runs before ensureContextWrapper, so a wrapper from an earlier attach must map to the
        // same activity or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            MakeoverLoadingDialog dialog = (MakeoverLoadingDialog) this;
            injector.injectDialog();
        }
    }
}
