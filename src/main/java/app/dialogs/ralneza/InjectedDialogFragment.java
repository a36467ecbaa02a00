/*
 * Hilt base for a dialog fragment that wraps its context through FragmentComponentManager. On its
 * first attach it casts the lazily built component to RalneZaDialogInjector and passes itself to
 * injectRalneZaDemoDialog. Both onAttach overloads share the injected flag and the cached wrapper,
 * which getContext and onGetLayoutInflater also use. Its onAttach(Context) is not final, so
 * subclasses may override it, but they must call super.
 */
package app.dialogs.ralneza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import util.Checks;

/**
 * Hilt base that injects RalneZaDemoDialog on its first attach; the subclass must be that type.
 */
public abstract class InjectedDialogFragment<DIALOG_BINDING>
		extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {

	// Context wrapper handed out by getContext().
	public ContextWrapper componentContext;

	// Whether this fragment has been injected.
	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only when no base context exists and initContextWrapper stored false; once
		// the wrapper is built, every later call returns it.
		if (super.getContext() == null && !isHiltContext) {
			return null;
		}

		initContextWrapper();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/* Lazily created fragment component manager. */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();
	public boolean isHiltContext;

	/** {@inheritDoc} */
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: with the volatile field, the second null test inside the lock is
		// the only place a manager is created.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initContextWrapper() {
		if (componentContext == null) {
			// The wrapper and the fix flag come from the same base context and are set only once.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

		// Inflated views receive the fragment's component context rather than the plain inflater
		// context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	@SuppressWarnings("CheckResult")
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);

		// Passes when no wrapper exists yet or when the wrapper's activity is this one; a
		// different activity fails.
		Checks.checkState(
				componentContext == null
						|| FragmentComponentManager
						.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);

		initContextWrapper();
		if (!injected) {
			injected = true;

			/* Cast because the component is required to implement the injector interface. */
			((RalneZaDialogInjector) generatedComponent())
					.injectRalneZaDemoDialog((RalneZaDemoDialog) this);
		}
	}

	@CallSuper
	@Override
	@SuppressWarnings("CheckResult")
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		initContextWrapper();
		// Skips injection if the Activity overload, which super.onAttach may reach, has already
		// run it.
		if (!injected) {
			injected = true;

			/* Cast because the component is required to implement the injector interface. */
			((RalneZaDialogInjector) generatedComponent())
					.injectRalneZaDemoDialog((RalneZaDemoDialog) this);
		}
	}
}
