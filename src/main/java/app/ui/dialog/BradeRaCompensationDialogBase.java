/*
 * Gives a dialog fragment Hilt injection and context wrapping. On first attach,
 * initComponentContext wraps the host context. A flag-guarded branch then casts the lazily built
 * component to BradeRaCompensationDialogInjector and calls its hook. After that, getContext and
 * onGetLayoutInflater hand out wrappers bound to this fragment.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synorio.norbevex.util.dialogs.BradeRaCompensationDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog2.NavigationDialogFragment;

/**
 * Base for BradeRaCompensationDialog that builds its Hilt fragment component and context
 * wrapper and injects once on first attach.
 */
public abstract class BradeRaCompensationDialogBase<DIALOG_BINDING> extends NavigationDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Set only inside initComponentContext while it is null, so it keeps the wrapper of the first
   * host context.
   */
  public ContextWrapper componentContext;
  /**
   * Volatile so the double-checked lazy creation in generatedComponent() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Turned on before the injector call, so a second overload or a later attach skips injection,
   * and a throwing injector is not retried.
   */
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
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // The flag is set only together with componentContext. Until it reads true, a detached
    // fragment returns null; after that, it returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // When one attach runs both overloads, this keeps the injector call to whichever overload gets
    // here first.
    if (!injected) {
      injected = true;
      BradeRaCompensationDialogInjector injector = (BradeRaCompensationDialogInjector) generatedComponent();
      BradeRaCompensationDialog bradeRaCompensationDialog = (BradeRaCompensationDialog) this;
      injector.injectBradeRaCompensationDialog();
    }
  }

  /**
   * Clones the inflater so views inflated for this dialog see a context bound to the fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the given message when an existing wrapper belongs to another activity; a first
    // attach, with no wrapper yet, always passes.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      BradeRaCompensationDialogInjector injector = (BradeRaCompensationDialogInjector) generatedComponent();
      BradeRaCompensationDialog bradeRaCompensationDialog = (BradeRaCompensationDialog) this;
      injector.injectBradeRaCompensationDialog();
    }
  }
}
