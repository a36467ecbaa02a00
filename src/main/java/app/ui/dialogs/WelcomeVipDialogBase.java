/*
 * Dialog base over NavigationDialogFragment for a WelcomeToOneWeekDeliveryForVipsDialog, giving it
 * a per-instance fragment component, a component-aware context and inflater, and a single
 * injection. generatedComponent creates its manager once under componentLock and reuses it.
 * initContext fills the cached wrapper and the getContext flag on first use, and each attach
 * overload runs super, then initContext, then, while injected is false, casts the component to
 * VipDeliveryInjector, checks the subclass by cast and calls injectVipDelivery. The Activity
 * overload also refuses a wrapper cached for another activity.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryForVipsDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WelcomeVipDialogBase<DIALOG_BINDING>
        extends NavigationDialogFragment<DIALOG_BINDING>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * isFragmentGetContextFixDisabled for the base context at first wrapper creation; it stays
     * false until initContext builds the wrapper.
     */
    public boolean isHiltContext;

    /**
     * Volatile so the check outside the lock sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists; only the first callers contend for
        // componentLock.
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
        // Returns the factory ViewModelFactories.getFragmentFactory builds from this dialog and
        // the superclass default.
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
            // Recorded together with the first wrapper and never recomputed.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: a dialog not yet attached has no base context and a false flag, so callers get
        // null instead of an unwrapped context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper each time, so inflated views resolve through
        // this dialog's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // Injection runs once per instance, on whichever attach overload comes first.
        if (!injected) {
            // Set before the casts below, so a cast failure still counts as injected and is not
            // retried.
            injected = true;
            VipDeliveryInjector injector = (VipDeliveryInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a
            // WelcomeToOneWeekDeliveryForVipsDialog, so only that subclass reaches
            // injectVipDelivery.
            WelcomeToOneWeekDeliveryForVipsDialog dialog = (WelcomeToOneWeekDeliveryForVipsDialog) this;
            // injectVipDelivery takes no argument, so this call passes no reference to this
            // dialog.
            injector.injectVipDelivery();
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

        // initContext leaves any existing wrapper in place, so the same-activity check above
        // guards its reuse.
        initContext();

        if (!injected) {
            injected = true;
            // Same casts and no-argument call as the Context overload, guarded by the same
            // injected flag.
            VipDeliveryInjector injector = (VipDeliveryInjector) generatedComponent();
            WelcomeToOneWeekDeliveryForVipsDialog dialog = (WelcomeToOneWeekDeliveryForVipsDialog) this;
            injector.injectVipDelivery();
        }
    }
}
