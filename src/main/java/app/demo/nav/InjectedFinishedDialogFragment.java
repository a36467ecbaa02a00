/*
 * Hilt base for a navigation dialog fragment. It builds one FragmentComponentManager on demand,
 * wraps the host context with it, and injects once on attach. On attach, the context wrapper is
 * created first. The generated component is then cast to FinishedDialogInjector and its inject is
 * called, guarded by the injected flag. getContext, onGetLayoutInflater and the ViewModel factory
 * all go through that same manager and wrapper. The wrapper is created once and kept, so a second
 * attach to a different activity is rejected in onAttach(Activity). The concrete class must be a
 * DemoRoomFinishedDialog, or the cast during attach throws ClassCastException.
 */
package app.demo.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog2.NavigationDialogFragment;
import util.Checks;

import com.synorio.norbevex.ui.demo.dialogs.finished.DemoRoomFinishedDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedFinishedDialogFragment<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager
{
    /**
     * Volatile, so a thread that sees it non-null in the unlocked test of generatedComponent also
     * sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and any later call
     * skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: once the manager exists, calls skip the lock; the inner test
        // stops two racing threads from each building one.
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
        // While detached, this gives null unless the Hilt flag read in createContextWrapper
        // disabled that behaviour. In that case the wrapper kept from the earlier attach is
        // returned instead.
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
        // Hands this fragment and the superclass default factory to ViewModelFactories, whose
        // result is used as the default factory.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContext;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Built before injection so that the first generatedComponent call happens with the
        // wrapper in place.
        createContextWrapper();
        if (!injected)
        {
            injected = true;
            FinishedDialogInjector injector = (FinishedDialogInjector) generatedComponent();
            DemoRoomFinishedDialog dialog = (DemoRoomFinishedDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater's own context with this fragment,
        // so they can reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void createContextWrapper()
    {
        // Only the first call builds the wrapper and reads the flag; later attaches keep both
        // values.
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
        // A wrapper left from an earlier attach must resolve to this same activity; reusing the
        // fragment with another activity fails the check.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            FinishedDialogInjector injector = (FinishedDialogInjector) generatedComponent();
            DemoRoomFinishedDialog dialog = (DemoRoomFinishedDialog) this;
            injector.inject();
        }
    }
}
