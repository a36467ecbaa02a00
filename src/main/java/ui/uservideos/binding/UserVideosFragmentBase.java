/*
 * Sets up dependency injection for a popup fragment. On the first onAttach it wraps the host
 * context, casts the generated component to UserVideosInjector and this object to the concrete
 * subclass type, and then calls injectUserVideos. getContext and onGetLayoutInflater hand out
 * contexts wrapped by FragmentComponentManager. The lazily built component manager, the single
 * context wrapper and the injected flag are shared by these methods, and the wrapper is never
 * cleared within this class.
 */
package ui.uservideos.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BasePopupFragment;
import app.norbevex.viewmodel.BaseViewModel;

import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for NorbevexUserVideosFragment that wires Hilt injection into the fragment lifecycle; only
 * that subclass may extend it.
 */
public abstract class UserVideosFragmentBase<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that readers outside componentLock see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper fragmentContextWrapper;
    public boolean hasBaseContext;
    /**
     * Flipped to true before the injector is called, so injection is attempted at most once per
     * instance, even if a cast fails.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only if the base context is null and hasBaseContext is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory and this fragment to
        // ViewModelFactories.getFragmentFactory and returns the result.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (componentLock) {
                // The re-check inside the lock stops two threads that both saw null from building
                // two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Returns an inflater whose views get the fragment's wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The wrapped context goes on a clone, so the superclass inflater is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Runs only while no wrapper exists, so hasBaseContext keeps the value computed at the
        // first call.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        ensureContextWrapper();

        // Injection runs only once, from whichever onAttach comes first.
        if (!this.injected) {
            this.injected = true;
            UserVideosInjector injector = (UserVideosInjector) this.generatedComponent();
            NorbevexUserVideosFragment fragment = (NorbevexUserVideosFragment) this;
            injector.injectUserVideos();
        }
    }

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        ContextWrapper ctx = this.fragmentContextWrapper;

        // If a wrapper already exists, its activity must be the one now attaching; a wrapper from
        // activity A with an attach to activity B fails the check.
        dagger.hilt.internal.Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!this.injected) {
            this.injected = true;
            UserVideosInjector injector = (UserVideosInjector) this.generatedComponent();
            NorbevexUserVideosFragment fragment = (NorbevexUserVideosFragment) this;
            injector.injectUserVideos();
        }
    }
}
