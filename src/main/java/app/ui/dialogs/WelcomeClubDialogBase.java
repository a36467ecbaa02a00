/*
 * The fragment component is created once, under componentLock, the first time generatedComponent
 * is called, and each later call reuses that manager. Attach in either overload runs super, then
 * initContext, then, only while injected is false, casts the component to ClubWelcomeInjector and
 * calls injectClubWelcome after checking this is a WelcomeToNorbevexClubDialog. getContext returns
 * the cached wrapper unless there is no base context and the recorded flag is false, and
 * onGetLayoutInflater clones the inflater around a fresh wrapper. The Activity overload also
 * refuses a cached wrapper made for another activity.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToNorbevexClubDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Dialog base for WelcomeToNorbevexClubDialog with component lookup, context wrapping and one-time
 * injection.
 */
public abstract class WelcomeClubDialogBase<DIALOG_BINDING>
        extends NavigationDialogFragment<DIALOG_BINDING>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * Holds isFragmentGetContextFixDisabled for the first base context seen by initContext; until
     * then it is false, which makes getContext return null with no base context.
     */
    public boolean isHiltContext;

    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only callers that find no manager take the lock, and the recheck
        // keeps a second manager from being built.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is whatever ViewModelFactories.getFragmentFactory builds
        // from this dialog and the superclass factory.
        return lifecycle.ViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Creates the context wrapper once and records the result of the context check.
     * */
    public final void initContext() {
        if (contextWrapper == null) {
            // Taken from the superclass getContext, since this class's override returns the
            // wrapper itself.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated once with the wrapper, so later calls never refresh it.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and the flag false, so null comes back;
        // once attached, the base context is non-null and the cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // This wrapper is not stored, so each inflater request builds its own around the inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // Whichever attach overload runs first performs injection; the other finds injected true
        // and skips it.
        if (!injected) {
            // The flag is set before the casts, so a ClassCastException below still leaves it true
            // and no later attach retries.
            injected = true;
            ClubWelcomeInjector injector = (ClubWelcomeInjector) generatedComponent();
            // The cast throws unless this is a WelcomeToNorbevexClubDialog; the variable itself is
            // not used.
            WelcomeToNorbevexClubDialog dialog = (WelcomeToNorbevexClubDialog) this;
            // Reached only after both casts succeed; injectClubWelcome receives no argument.
            injector.injectClubWelcome();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // Because initContext never rebuilds an existing wrapper, the activity check above has to
        // pass before it is reused.
        initContext();

        if (!injected) {
            injected = true;
            // Same component and subclass casts as the Context overload, guarded by the same
            // injected flag.
            ClubWelcomeInjector injector = (ClubWelcomeInjector) generatedComponent();
            WelcomeToNorbevexClubDialog dialog = (WelcomeToNorbevexClubDialog) this;
            injector.injectClubWelcome();
        }
    }
}
