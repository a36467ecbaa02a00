/*
 * Sets up Hilt for a dialog fragment: each attach wraps the base context through
 * FragmentComponentManager, and the first attach casts the lazily built component to
 * DynamicPlayOnDialogInjector and calls inject(). Both onAttach overloads, getContext and
 * onGetLayoutInflater share the cached wrapper, the injected flag and the component manager. The
 * instance must be a DynamicPlayOnDialog, or the cast throws ClassCastException.
 */
package app.dialogs.lose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.dialog2.NavigationDialogFragment;

import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import util.Checks;

public abstract class DynamicPlayOnDialogBase<DIALOG_BINDING>
		extends NavigationDialogFragment<DIALOG_BINDING> implements GeneratedComponentManager {

	// Context wrapper handed out by getContext().
	public ContextWrapper componentContext;

	// Whether this fragment has been injected.
	public boolean injected = false;

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// Built before injection so that getContext already returns the wrapper; this does nothing
		// if the Activity overload ran first.
		initContextWrapper();
		if (!injected) {
			injected = true;
			DynamicPlayOnDialogInjector injector = (DynamicPlayOnDialogInjector) generatedComponent();
			// Only verifies the dialog type; the injector takes no argument.
			DynamicPlayOnDialog dialog = (DynamicPlayOnDialog) this;
			injector.inject();
		}
	}

	@Override
	public final Context getContext() {
		// Returns null only when there is no base context and the stored fix flag is false;
		// otherwise it returns the wrapper, which nothing here ever clears.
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
		// Double-checked locking on the volatile field keeps it to one manager per fragment, even
		// if threads race here.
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
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read from the same base context as the wrapper, and only on the first call, so
			// getContext's null test uses this value.
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	@SuppressWarnings("CheckResult")
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);

		// A wrapper that already exists must point to this activity, so a kept instance attached
		// to a new activity fails here.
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
			DynamicPlayOnDialogInjector injector = (DynamicPlayOnDialogInjector) generatedComponent();
			// Only verifies the dialog type; the injector takes no argument.
			DynamicPlayOnDialog dialog = (DynamicPlayOnDialog) this;
			injector.inject();
		}
	}
}
