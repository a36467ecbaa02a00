/*
 * Connects SelnoZoDialog to Hilt through the fragment hooks: attach, getContext, the layout
 * inflater and the default view-model factory. Attaching builds the context wrapper, then gets the
 * component from generatedComponent and calls its inject method. The injected flag is shared by
 * both attach overloads, which keeps injection to one run. The wrapper is fixed at the first
 * attach, and a later attach to a different activity fails the precondition.
 */
package app.selnozo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for SelnoZoDialog: it wraps the context, builds the component lazily and
 * injects once. Any subclass other than SelnoZoDialog fails the cast in onAttach.
 */
public abstract class BaseSelnoZoDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Read without the lock first; volatile makes a manager published under the lock fully visible
     * to that read.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean isHiltContext = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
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
        // Within this class a true isHiltContext means the wrapper already exists, since both are
        // set together, and that wrapper keeps being returned after the superclass context is
        // cleared.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Whichever overload runs first injects; the flag is set before inject, so a second attach
        // call does nothing.
        if (!this.injected) {
            this.injected = true;
            SelnoZoInjector injector = (SelnoZoInjector) generatedComponent();
            SelnoZoDialog selnoZoDialog = (SelnoZoDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context wrapped around this inflater rather than
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext so it bypasses the overridden getContext, which would call
            // back into this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Fails only when an earlier attach left a wrapper whose activity differs from the one now
        // given; a fresh instance passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SelnoZoInjector injector = (SelnoZoInjector) generatedComponent();
            SelnoZoDialog selnoZoDialog = (SelnoZoDialog) this;
            injector.inject();
        }
    }
}
