/*
 * Supplies the keys info dialog with a Hilt fragment component. The first onAttach, of either
 * overload, wraps the host context in initContext, lazily creates the FragmentComponentManager,
 * casts its component to KeysInfoDialogInjector and calls the argument-free inject(). Afterwards
 * getContext and onGetLayoutInflater hand out FragmentComponentManager wrappers, and the default
 * ViewModel factory comes from lifecycle.ViewModelFactories.
 */
package keysinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.keys.KeysInfoDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltKeysInfoDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once by initContext and not cleared by this class, so getContext keeps returning the
     * same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * While true, getContext returns the wrapper even once super.getContext() is null.
     */
    public boolean hiltContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The first onAttach overload to run sets it, so inject() runs once.
     */
    public boolean injected = false;

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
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
        // hiltContext is false until initContext runs, so a fragment with no base context yields
        // null.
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
            final KeysInfoDialogInjector keysInfoDialogInjector = (KeysInfoDialogInjector) generatedComponent();
            // Throws ClassCastException if the concrete class is not KeysInfoDialog.
            KeysInfoDialog keysInfoDialog = (KeysInfoDialog) this;
            keysInfoDialogInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper, built around the inflater, as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the fragment's context once so Hilt can resolve the component from it.
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Checks against the wrapper from a prior attach. None passes; otherwise findActivity must
        // return this activity or checkState fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final KeysInfoDialogInjector keysInfoDialogInjector = (KeysInfoDialogInjector) this.generatedComponent();
            KeysInfoDialog keysInfoDialog = (KeysInfoDialog) this;
            keysInfoDialogInjector.inject();
        }
    }

}
