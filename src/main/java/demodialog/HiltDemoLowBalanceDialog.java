/*
 * Supplies the demo low-balance dialog with a Hilt fragment component. On the first onAttach, of
 * either overload, it wraps the host context via initContext, creates the FragmentComponentManager
 * on demand, and passes this dialog to DemoLowBalanceDialogInjector.inject. From then on,
 * getContext and onGetLayoutInflater return FragmentComponentManager wrappers, and the default
 * ViewModel factory is obtained from lifecycle.ViewModelFactories.
 */
package demodialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltDemoLowBalanceDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created by initContext on first need and not reset by this class, so later getContext calls
     * return it.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even after the base context has become null.
     */
    public boolean hiltContext;
    /**
     * Volatile because generatedComponent checks it without holding componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so only the first one to run injects.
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
        // Before initContext runs, hiltContext is false, so no base context means a null result
        // rather than a wrapper.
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
            final DemoLowBalanceDialogInjector demoLowBalanceDialogInjector = (DemoLowBalanceDialogInjector) generatedComponent();
            // The cast throws ClassCastException if this base backs anything other than
            // DemoLowBalanceDialog.
            demoLowBalanceDialogInjector.inject((DemoLowBalanceDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapper, built around the inflater, as their
        // context.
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
        // Uses the wrapper from an earlier attach, read before initContext. None passes; otherwise
        // findActivity must give back this activity or checkState fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final DemoLowBalanceDialogInjector demoLowBalanceDialogInjector = (DemoLowBalanceDialogInjector) this.generatedComponent();
            demoLowBalanceDialogInjector.inject((DemoLowBalanceDialog) this);
        }
    }

}
