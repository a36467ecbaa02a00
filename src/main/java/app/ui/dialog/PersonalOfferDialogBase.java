/*
 * Wires Hilt injection into a NavigationDialogFragment for PersonalOfferDialog. One lazily created
 * FragmentComponentManager provides the component, and initFragmentContext wraps the host context
 * once. The first onAttach hands this instance to PersonalOfferDialogInjector.inject. Context
 * lookups and inflated views then go through the wrapped context.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.PersonalOfferDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PersonalOfferDialogBase<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContext;

    public boolean disableGetContextFallback;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so injection runs at most once per instance.
     */
    public boolean injected = false;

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
        // Returns null when the fragment has no host context, unless the fallback flag is true,
        // which keeps the existing wrapper in use.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initFragmentContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentContext();
        // 首次附加时注入依赖
        if (!injected) {
            // This instance is passed to inject after casting; a ClassCastException follows if it
            // is not a PersonalOfferDialog or the component lacks the injector type.
            injected = true;
            ((PersonalOfferDialogInjector) generatedComponent()).inject((PersonalOfferDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initFragmentContext() {
        if (fragmentContext == null) {
            // Built only while still null, so the wrapper from the first call is kept for all
            // later calls.
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Lets the first attach through, then throws IllegalStateException if the fragment is
        // attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initFragmentContext();
        if (!injected) {
            injected = true;
            ((PersonalOfferDialogInjector) generatedComponent()).inject((PersonalOfferDialog) this);
        }
    }
}
