/*
 * Base fragment that adds Hilt support to a view-binding fragment: a lazily built fragment
 * component, one context wrapper made on attach, and a single member injection. Attach completes
 * only when the instance is a PrizeFragment; any other subclass throws ClassCastException at that
 * cast. Both onAttach overloads share injectionDone and contextWrapper, so the first one to run
 * injects.
 */
package app.prize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.norbevex.viewmodel.BaseFragment;
import app.norbevex.viewmodel.BaseViewModel;

public abstract class BaseBindingFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BaseFragment<VIEW_BINDING_TYPE, V>
    implements GeneratedComponentManager {

  /**
   * Volatile so a manager built under componentLock is visible, fully constructed, to the unlocked
   * null check.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;
  public ContextWrapper contextWrapper;
  public boolean injected;

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is null; the inner check stops two threads from
    // each creating one.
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
  public final Context getContext() {
    // Before attach this returns null unless injected is true, which only happens after a wrapper
    // was built.
    if (super.getContext() == null && !injected) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

  @Override
  public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
          injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PrizeFragment fragment = (PrizeFragment) this;
            injector.injectFragment();
        }
    }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context, so views inflated here resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

  @Override
  public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checked before ensureContextWrapper, so a wrapper left from a previous attach must
        // belong to this activity or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PrizeFragment fragment = (PrizeFragment) this;
            injector.injectFragment();
        }
    }
}
