/*
 * Hilt-style base for the login fragment: it builds a FragmentComponentManager lazily, wraps the
 * fragment's context once, and injects the concrete MainLoginFragment the first time either
 * onAttach overload runs. getContext and onGetLayoutInflater both hand out wrapped contexts, so
 * views and lookups go through the fragment's component. The subclass must be MainLoginFragment,
 * or the cast in onAttach fails.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import checks.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import util.Checks;

import lifecycle.ViewModelFactories;

public abstract class MainLoginFragmentBase<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once in initContextWrapper, returned by getContext, and checked against the activity
     * in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards injection, since both onAttach overloads can run for one attach and the second must
     * not inject again.
     */
    public boolean injected = false;
    /**
     * Set from ContextChecks.check on the first base context; when true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean hasParent;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and hasParent is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before calling the injector, so a nested or repeated attach cannot
        // inject twice.
        if (!this.injected) {
            this.injected = true;
            ((MainLoginFragmentInjector) generatedComponent()).injectMainLoginFragment((com.synorio.norbevex.ui.loginregistration.MainLoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper built from it, so views inflated here resolve
        // through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only on the first call; a later change of base context keeps the first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParent = ContextChecks.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // same activity the wrapper belongs to, or checkState fails with this message.
        Checks.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MainLoginFragmentInjector) generatedComponent()).injectMainLoginFragment((com.synorio.norbevex.ui.loginregistration.MainLoginFragment) this);
        }
    }
}
