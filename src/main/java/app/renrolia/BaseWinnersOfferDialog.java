/*
 * Ties Hilt injection to this dialog fragment's lifecycle. On attach, initContext wraps the base
 * context once, and the first onAttach then casts the lazily created component to
 * DemoWinnersOfferInjector and calls inject. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the host's, and the wrapper, the manager and both flags are shared by all
 * these calls.
 */
package app.renrolia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog;

import app.dialog2.NavigationDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseWinnersOfferDialog<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean injected;
  /**
   * It is volatile so a thread reading it outside the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Whichever onAttach overload runs first sets this, so inject runs only once even if both
   * overloads fire for one attach.
   */
  public boolean injectedFlag = false;

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock keeps two racing first calls from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A fresh, unattached instance takes this branch, because it has no base context and the flag
    // is still false.
    if(super.getContext() == null && !injected){
      return null;
    }else{
      this.initContext();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injectedFlag) {
      injectedFlag = true;
      DemoWinnersOfferInjector injector = (DemoWinnersOfferInjector) generatedComponent();
      DemoWinnersOfferDialog dialog = (DemoWinnersOfferDialog) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper cached from an earlier attach must point to this same activity, otherwise the
    // check fails.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injectedFlag) {
      injectedFlag = true;
      DemoWinnersOfferInjector injector = (DemoWinnersOfferInjector) generatedComponent();
      DemoWinnersOfferDialog dialog = (DemoWinnersOfferDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapped around this fragment rather than the
    // bare one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initContext() {
    // The wrapper is built once, and later calls reuse the first wrapper, even after detach.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // getContext reads this flag when the base context is null.
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
