package app.deliverydetails.bind;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;

import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;




/**
 * Base for BrimeTixFragment; wires component lookup, context wrapping and one-time injection
 * into the attach lifecycle.
 */
public abstract class BrimeTixBaseFragment<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BaseFragment<VIEW_BINDING_TYPE, V>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    /**
     * Set only by initContext, so it stays false until a wrapper has been made.
     */
    public boolean isHiltContext;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
    public boolean injected = false;

    /**
     * Double-checked locking builds at most one manager per fragment, even with concurrent
     * callers.
     */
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

    /**
     * Lets ViewModelFactories wrap the default factory, which is then used for this fragment's
     * view models.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Creates the context wrapper once and records the result of the context check.
     * */
    public final void initContext() {
        // Runs once; later calls keep the first wrapper even if the host context changes.
        if (contextWrapper == null) {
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
        // Before attach with no earlier check result, returns null rather than building a wrapper
        // around no context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Inflated views get a wrapper around the inflater tied to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper must exist before injection so that injected code can use getContext.
        initContext();

        // Both onAttach overloads can run for one attach; the flag keeps inject to a single call.
        if (!injected) {
            injected = true;
            // The cast fails at runtime if the component does not implement BrimeTixInjector.
            BrimeTixInjector injector = (BrimeTixInjector) generatedComponent();
            // The cast throws unless this instance is an BrimeTixFragment, even though the
            // result is unused.
            BrimeTixFragment fragment = (BrimeTixFragment) this;
            injector.inject();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        // The check below compares the new activity with the one held by any earlier wrapper.
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // If a wrapper already exists this keeps it; the check above has shown it belongs to the
        // same activity.
        initContext();

        // Skipped when onAttach(Context) has already injected.
        if (!injected) {
            injected = true;
            BrimeTixInjector injector = (BrimeTixInjector) generatedComponent();
            BrimeTixFragment fragment = (BrimeTixFragment) this;
            injector.inject();
        }
    }
}
