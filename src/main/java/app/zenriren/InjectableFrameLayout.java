/*
 * FrameLayout base that injects itself through RewardViewInjector during construction. The
 * component manager is created on the first generatedComponent call.
 */
package app.zenriren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFrameLayout extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	public ViewComponentManager componentManager;
	public boolean injected;

	public InjectableFrameLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		// Injection runs inside the constructor, and the cast requires this to be the concrete
		// reward view subclass.
		if(!injected){
			injected = true;
			((RewardViewInjector) generatedComponent()).inject((ZenriRenRewardView) this);
		}
	}

	@Override
	public final Object generatedComponent(){
		// Created lazily without locking; the first call comes from the constructor on the thread
		// that builds the view.
		if(componentManager == null) componentManager = new ViewComponentManager(this, false);
		return componentManager.generatedComponent();
	}
}
