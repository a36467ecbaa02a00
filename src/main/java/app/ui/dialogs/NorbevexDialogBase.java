/*
 * Dialog base over ResultDialogFragment that gives a WelcomeToOneWeekWithoutCoinsDialog its
 * fragment component, a component-aware context and inflater, and a one-time injection. The
 * component comes from a manager created once under componentLock. Attach in either overload runs
 * super, then initContext, which caches the wrapper and the getContext flag on first use, then,
 * while injected is false, casts the component to DialogInjector and calls injectDialog. The
 * Activity overload also rejects a cached wrapper belonging to a different activity.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.ResultDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NorbevexDialogBase<DIALOG_BINDING>
        extends ResultDialogFragment<DIALOG_BINDING>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * Holds isFragmentGetContextFixDisabled for the base context at first wrapper creation; false
     * beforehand, and getContext reads it before returning null.
     */
    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object used only for creating componentManager.
     */
    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Unlocked fast path; the volatile field makes a manager published by another thread
        // visible here.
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
        // Whatever ViewModelFactories.getFragmentFactory returns for this dialog and the
        // superclass default becomes the default factory.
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
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Set only inside this null check, so the flag reflects the first attached context and
            // is never refreshed.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: a detached dialog with no wrapper yet has a null base context and a false flag,
        // so this returns null.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater afresh, so inflated views see a component-aware context
        // without touching contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // Setting the flag first means a cast failure below still marks this dialog as injected.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a
            // WelcomeToOneWeekWithoutCoinsDialog, so injectDialog is reached only for that
            // subclass.
            WelcomeToOneWeekWithoutCoinsDialog dialog = (WelcomeToOneWeekWithoutCoinsDialog) this;
            // injectDialog takes no argument, so this call gives the component no reference to the
            // dialog.
            injector.injectDialog();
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

        // initContext keeps an existing wrapper, which is why the activity check above must pass
        // first.
        initContext();

        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            WelcomeToOneWeekWithoutCoinsDialog dialog = (WelcomeToOneWeekWithoutCoinsDialog) this;
            injector.injectDialog();
        }
    }
}
