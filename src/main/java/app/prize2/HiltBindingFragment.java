/*
 * Lazily builds one Hilt FragmentComponentManager per fragment, wraps the host context through it,
 * and injects the fragment once, on whichever onAttach overload runs first. Both onAttach
 * overloads, getContext and onGetLayoutInflater go through ensureContextWrapper, so the wrapper is
 * created at most once and then reused. Injection casts the generated component to
 * VideoFragmentInjector. It also needs this instance to be the concrete video fragment type.
 */
package app.prize2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for a view-binding fragment that injects itself when it is attached.
 * @param <VIEW_BINDING_TYPE> The view binding type of this fragment.
 * @param <V> The {@link BaseViewModel} type of this fragment
 */
public abstract class HiltBindingFragment<VIEW_BINDING_TYPE, V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	/**
	 * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Used only for the first creation of componentManager; later calls read the volatile field
	 * without taking the lock.
	 */
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	/**
	 * Set together with the wrapper; while it is false, getContext returns null whenever the base
	 * fragment has no context, for example before attach.
	 */
	public boolean contextSupported;
	/**
	 * Set before inject is called, so a second onAttach call, through either overload, skips
	 * injection.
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
			// Runs only while the wrapper is null, so the context present at the first call fixes
			// the wrapper for the rest of the fragment's life.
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

			//The NorbevexVideoFragment injected here.
			VideoFragmentInjector injector = (VideoFragmentInjector) generatedComponent();
			// The cast throws ClassCastException unless this is the concrete video fragment
			// subclass.
			NorbevexVideoFragment fragment = (NorbevexVideoFragment) this;
			injector.inject();
		}
	}

	@Override
	public final void onAttach(Activity activity){
		super.onAttach(activity);
		// Once a wrapper exists, the activity it resolves to must be the one now passed in;
		// otherwise checkState throws with the message given.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if(!injected){
			injected = true;

			//The NorbevexVideoFragment injected here.
			VideoFragmentInjector injector = (VideoFragmentInjector) generatedComponent();
			NorbevexVideoFragment fragment = (NorbevexVideoFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater onto a Hilt context wrapper, so views this fragment inflates can
		// reach the fragment's component through their context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}}
