/*
 * Lazily builds one Hilt FragmentComponentManager per dialog, wraps the host context through it,
 * and injects the dialog once, on whichever onAttach overload runs first. Both onAttach overloads,
 * getContext and onGetLayoutInflater go through ensureContextWrapper, so the wrapper is created at
 * most once and then reused. Injection casts the generated component to CelebrationInjector. It
 * also needs this instance to be the concrete dialog type.
 */
package app.zenriren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.ResultDialogFragment;

import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingDialogFragment<DIALOG_BINDING> extends ResultDialogFragment<DIALOG_BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	/**
	 * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Used only for the first creation of componentManager; later calls read the volatile field
	 * without locking.
	 */
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	/**
	 * Set together with the wrapper; while it is false, getContext returns null whenever the base
	 * fragment has no context.
	 */
	public boolean contextSupported;
	/**
	 * Set before inject is called, so a repeated onAttach, from either overload, does not inject
	 * again.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent(){
		if(componentManager == null){
			synchronized(componentLock){
				if(componentManager == null){
					componentManager = new FragmentComponentManager(this);}}}
		return componentManager.generatedComponent();}

	@Override
	public final Context getContext(){
		if(super.getContext() == null && !contextSupported){ return null;}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){ return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

	public final void ensureContextWrapper(){
		if(contextWrapper == null){
			// Runs only while the wrapper is null, so the first context seen fixes the wrapper for
			// the dialog's lifetime.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextSupported = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context){
		super.onAttach(context);
		ensureContextWrapper();
		if(!injected){
			injected = true;

			//The ZenriRenDialog injected here.
			CelebrationInjector injector = (CelebrationInjector) generatedComponent();
			// The cast throws ClassCastException unless this is the concrete dialog subclass.
			ZenriRenDialog dialog = (ZenriRenDialog) this;
			injector.inject();
		}
	}

	@Override
	public final void onAttach(Activity activity){
		super.onAttach(activity);
		// Once a wrapper exists, it must resolve to the same activity now being attached;
		// otherwise checkState throws.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if(!injected){
			injected = true;

			//The ZenriRenDialog injected here.
			CelebrationInjector injector = (CelebrationInjector) generatedComponent();
			ZenriRenDialog dialog = (ZenriRenDialog) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater onto a Hilt context wrapper, so views inflated for this dialog can
		// reach its component through their context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}}
