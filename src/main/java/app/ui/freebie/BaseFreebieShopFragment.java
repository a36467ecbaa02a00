/*
 * Connects Hilt injection to a popup fragment whose view model type extends BaseViewModel. The
 * first onAttach builds the context wrapper through initContext, gets the component from a lazily
 * created FragmentComponentManager and calls inject on it as a FreebieShopInjector. After that,
 * getContext, layout inflation and the default view model factory all go through that wrapper or
 * component.
 */
package app.ui.freebie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Both type arguments pass straight through to BasePopupFragment.
 */
public abstract class BaseFreebieShopFragment<VIEW_BINDING_TYPE, VM_TYPE extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, VM_TYPE> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    /**
     * This guards only the creation of componentManager; later reads take no lock.
     */
    public final Object lock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag from initContext is
        // false.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory and this fragment are passed to getFragmentFactory, and
        // its result is used as the default factory.
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // Both onAttach overloads share this flag, so only the first to get here runs inject.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            FreebieShopInjector injector = (FreebieShopInjector)this.generatedComponent();
            FreebieFragment fragment = (FreebieFragment)this;
            injector.inject();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // It is read before initContext runs, so the check compares against a wrapper left from an
        // earlier attach, not one made now.
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet, or when the activity behind the wrapper is
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            FreebieShopInjector injector = (FreebieShopInjector)this.generatedComponent();
            FreebieFragment fragment = (FreebieFragment)this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        // The null check lets onAttach and getContext both call this freely, and the wrapper is
        // made only once.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
