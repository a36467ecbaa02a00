/*
 * Hilt base for the invisible purchase overlay, built on a navigation dialog fragment. It creates
 * its fragment component manager lazily, wraps the host context so lookups go through that
 * component, and injects members a single time, on the first attach. getContext,
 * onGetLayoutInflater and both onAttach variants go through initContextWrapper, which sets the
 * wrapper and the context-fix flag only on its first effective call. The generated component is
 * cast to PurchaseOverlayInjector, so it must implement that interface.
 */
package app.purchase.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment;

import app.dialog2.NavigationDialogFragment;
import util.ResultKt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPurchaseOverlayFragment<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the volatile manager is set. The check repeated
        // inside the lock keeps racing callers to a single instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null until attached. After a detach, the old wrapper is still returned if isHiltContext
        // was set true at an earlier attach.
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
        // injected turns later attaches, or the second overload in the same attach, into no-ops
        // for injection.
        if (!this.injected) {
            this.injected = true;
            PurchaseOverlayInjector injector = (PurchaseOverlayInjector) generatedComponent();
            // fails fast if a different class extends this base
            PurchaseInvisibleOverlayFragment fragment = (PurchaseInvisibleOverlayFragment) this;
            injector.injectPurchaseOverlay();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see a context wrapper bound to this fragment, so their lookups reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only a null wrapper is replaced. After that the first attached context sticks, and
        // onAttach(Activity) checks it against the activity now attaching.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // The check fails with the given message when a stored wrapper's activity is not the
        // activity now attaching.
        ResultKt.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PurchaseOverlayInjector injector = (PurchaseOverlayInjector) generatedComponent();
            // fails fast if a different class extends this base
            PurchaseInvisibleOverlayFragment fragment = (PurchaseInvisibleOverlayFragment) this;
            injector.injectPurchaseOverlay();
        }
    }
}
