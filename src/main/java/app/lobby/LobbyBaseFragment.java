/*
 * Base for a popup fragment built on BasePopupFragment that must be a LobbyFragment, providing a
 * per-instance component, a component-aware context and a one-time injection on attach. The
 * generated component is created under a lock on first request and then reused. Each attach
 * overload runs the superclass hook, caches the wrapper and the getContext flag through
 * initContext, and then, if not yet injected, casts the component to LobbyInjector and passes this
 * instance, cast to LobbyFragment, to injectLobby. getContext and the cloned inflater both expose
 * the wrapper instead of the raw context.
 */
package app.lobby;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.lobby.LobbyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LobbyBaseFragment<VIEW_BINDING_TYPE, V extends BaseViewModel>
        extends BasePopupFragment<VIEW_BINDING_TYPE, V>
        implements GeneratedComponentManager {

    // Created lazily by initContext()
    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Serializes only the creation of componentManager in generatedComponent; no other field is
     * touched under it.
     */
    public final Object componentLock = new Object();

    // Used to ensure injection happens exactly once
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
        // Every call goes through the one manager, so all callers on this fragment share its
        // component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass default factory to
        // ViewModelFactories.getFragmentFactory; whatever it returns becomes the default ViewModel
        // factory.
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
            // Computed only together with the first wrapper, so later base-context changes never
            // update the flag.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null when there is no context and the check flag is unset.
     */
    @Override
    public final Context getContext() {
        // Null comes back only when the base context is missing and the flag is false; with the
        // flag true, initContext runs and any cached wrapper is returned even without a base
        // context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but inflates views against a wrapper tied to
        // this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // Whichever attach overload runs first performs injection; any later attach sees injected
        // true and skips the cast and the call.
        if (!injected) {
            injected = true;
            ((LobbyInjector) generatedComponent()).injectLobby(
                    (LobbyFragment) this);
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

        // On a first attach no wrapper exists yet, so this builds it from the base context now
        // attached.
        initContext();

        if (!injected) {
            injected = true;
            ((LobbyInjector) generatedComponent()).injectLobby(
                    (LobbyFragment) this);
        }
    }
}
