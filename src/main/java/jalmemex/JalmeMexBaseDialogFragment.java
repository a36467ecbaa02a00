/*
 * Gives the rolling offer dialog a lazily built fragment component, a context wrapped around that
 * component, and a single injection. Both onAttach overloads build the wrapper first and then
 * inject through the component cast to JalmeMexInjector, guarded by the injected flag. getContext
 * and the layout inflater hand out wrapped contexts instead of the raw one.
 */
package jalmemex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.jalmemex.JalmeMexInjector;
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog2.NavigationDialogFragment;
import util.Checks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of the rolling offer dialog: it injects once, on the first attach, and the subclass must
 * be JalmeMexDialogFragment.
 */
public abstract class JalmeMexBaseDialogFragment<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the manager exists. The second check inside the lock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean hasContext;

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper. hasContext stores the library flag read
        // from the unwrapped context, which getContext consults while detached.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity the existing wrapper was made for;
        // otherwise checkState fails with this message.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected stays true after the first injection, so a later attach through either overload
        // does not inject again.
        if (!injected) {
            injected = true;
            JalmeMexInjector injector = (JalmeMexInjector) generatedComponent();
            injector.injectJalmeMexDialogFragment((JalmeMexDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and hasContext is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            JalmeMexInjector injector = (JalmeMexInjector) generatedComponent();
            injector.injectJalmeMexDialogFragment((JalmeMexDialogFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context that wraps both the inflater's own context and
        // this fragment.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }
}
