/*
 * Hilt base for the full-flow level-up navigation dialog. It creates a FragmentComponentManager on
 * first use and exposes a context wrapped with it. Injection happens once on attach through
 * LevelUpDialogInjector. Attach creates the wrapper and then, only when injected is still false,
 * passes this dialog, cast to LevelUpFullFlowDialog, to injectLevelUpDialog. The getContext,
 * inflater and ViewModel factory overrides share the same manager and the same wrapper, which is
 * created once. Any subclass that is not a LevelUpFullFlowDialog throws ClassCastException at
 * attach.
 */
package app.game.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog2.NavigationDialogFragment;
import util.Checks;

import com.synorio.norbevex.util.dialogs.levelup.LevelUpFullFlowDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedLevelUpDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager
{
    /**
     * Volatile, as required by the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so it runs once per instance, even if onAttach(Context) and
     * onAttach(Activity) both run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Unlocked fast path; the re-test under the lock keeps two threads from each creating a
        // manager.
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
        // Returns null only when the fragment is detached and the Hilt flag is off; otherwise the
        // wrapper, created if needed, is returned.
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
        // Uses this fragment and the superclass default factory to obtain the default factory from
        // ViewModelFactories.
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
            // Marked before calling the injector, so a later attach skips this block.
            injected = true;
            ((LevelUpDialogInjector) generatedComponent()).injectLevelUpDialog((LevelUpFullFlowDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views see this fragment's wrapped context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void createContextWrapper()
    {
        // No-op once a wrapper exists, so the first attach context is the one kept.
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
        // Rejects attaching this instance to a different activity than the one its wrapper was
        // built for.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((LevelUpDialogInjector) generatedComponent()).injectLevelUpDialog((LevelUpFullFlowDialog) this);
        }
    }
}
