/*
 * Dialog base over NavigationDialogFragment for a WelcomeToOneWeekDeliveryDialog, providing a
 * lazily created fragment component, a component-aware context and inflater, and one injection on
 * attach. initContext caches the ContextWrapper and the getContext flag the first time it runs,
 * and getContext and the attach overloads depend on that cache. Each attach runs super, then
 * initContext, then, if not yet injected, casts the component to DeliveryInjector, checks the
 * subclass by cast and calls injectDelivery. The Activity overload first rejects a cached wrapper
 * built for another activity.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;




public abstract class WelcomeDeliveryDialogBase<DIALOG_BINDING>
        extends NavigationDialogFragment<DIALOG_BINDING>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * Result of isFragmentGetContextFixDisabled taken with the first wrapper; false before that,
     * and getContext needs it true to skip its null return.
     */
    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager only.
     */
    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner recheck stops two racing
        // callers from each creating one.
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
        // Passes this dialog and the superclass default factory to
        // ViewModelFactories.getFragmentFactory and returns the result.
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
            // The superclass getContext is used because this class's override returns the wrapper,
            // not the base context.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Example: with no base context and the flag false, null comes back; with the flag true,
        // initContext runs and the cached wrapper, if any, is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call; contextWrapper is neither read nor changed here.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // The first attach overload to run injects; later calls skip it because the flag is
        // already true.
        if (!injected) {
            injected = true;
            DeliveryInjector injector = (DeliveryInjector) generatedComponent();
            // Throws ClassCastException unless this is a WelcomeToOneWeekDeliveryDialog, after
            // injected has already been set.
            WelcomeToOneWeekDeliveryDialog dialog = (WelcomeToOneWeekDeliveryDialog) this;
            // injectDelivery receives no argument, so this call passes the dialog no dependencies
            // directly.
            injector.injectDelivery();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // Runs after the activity check; on a first attach it builds the wrapper from the
        // now-attached base context.
        initContext();

        if (!injected) {
            injected = true;
            DeliveryInjector injector = (DeliveryInjector) generatedComponent();
            WelcomeToOneWeekDeliveryDialog dialog = (WelcomeToOneWeekDeliveryDialog) this;
            injector.injectDelivery();
        }
    }
}
