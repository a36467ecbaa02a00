/*
 * Hilt base for a result dialog fragment. It creates a FragmentComponentManager on first use,
 * wraps the host context with it, and injects the fragment once when it attaches. On attach, the
 * wrapper is created, the component is cast to FragmentInjector, and this fragment, cast to
 * LevelUpAnimationDialog, is passed to injectFragment. The injected flag stops a second injection
 * when both onAttach overloads run. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory use the same manager and the wrapper created once. A concrete
 * class that is not a LevelUpAnimationDialog throws ClassCastException at attach.
 */
package app.game.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog2.ResultDialogFragment;
import util.Checks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedBaseFragment<DIALOG_BINDING> extends ResultDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager
{
    /**
     * Volatile so the unlocked read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Lazily creates the manager under componentManagerLock, re-testing inside the lock so
     * concurrent first calls create only one.
     */
    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Example: detached with the flag false gives null; detached with the flag true gives the
        // wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableGetContext)
        {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The result of ViewModelFactories, built from this fragment and the superclass default,
        // is the factory used by default.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContext;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        createContextWrapper();
        if (!injected)
        {
            // Flag set before the call, so the other onAttach overload or a re-attach does not
            // inject again.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LevelUpAnimationDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped with it.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void createContextWrapper()
    {
        // The first call fixes both the wrapper and the flag for the life of this instance.
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no wrapper yet, or when the wrapper's activity is the one now
        // attaching.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LevelUpAnimationDialog) this);
        }
    }
}
