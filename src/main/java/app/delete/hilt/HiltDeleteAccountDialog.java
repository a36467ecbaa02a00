/*
 * Supplies the delete-account dialog with a Hilt fragment component. The first onAttach, of either
 * overload, wraps the host context in initContext, lazily builds a FragmentComponentManager, casts
 * its component to DeleteAccountDialogInjector and calls inject() once. After that, getContext and
 * onGetLayoutInflater hand out FragmentComponentManager wrappers, and the default ViewModel
 * factory goes through lifecycle.ViewModelFactories.
 */
package app.delete.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.delete_account.impl.ui.DeleteAccountDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltDeleteAccountDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once in initContext and never cleared by this class, so getContext keeps returning
     * this same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * While true, getContext returns the wrapper even after the base context is gone.
     */
    public boolean hiltContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Whichever onAttach overload runs first does the injection, and this flag stops the other
     * from repeating it.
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
        // hiltContext stays false until initContext runs, so a fragment with no base context gets
        // null here.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            final DeleteAccountDialogInjector deleteAccountDialogInjector = (DeleteAccountDialogInjector) generatedComponent();
            // Throws ClassCastException if anything other than DeleteAccountDialog extends this
            // base.
            DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) this;
            deleteAccountDialogInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives views inflated for this dialog the wrapper, built around the
        // inflater, as their context.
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
        // Read before initContext. A first attach passes because the wrapper is null, and a repeat
        // attach passes only if findActivity returns this same activity; otherwise checkState
        // fails.
        final ContextWrapper contextWrapper = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final DeleteAccountDialogInjector deleteAccountDialogInjector = (DeleteAccountDialogInjector) this.generatedComponent();
            DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) this;
            deleteAccountDialogInjector.inject();
        }
    }

}
