/*
 * Base popup fragment that connects itself to Dagger Hilt: it lazily builds one
 * FragmentComponentManager, wraps its base context for Hilt, and injects itself on first attach.
 * Both onAttach overloads build the wrapper first, then cast the generated component to
 * FragmentInjector and pass this as a BonusFragment. getContext and the layout inflater hand out
 * wrapped contexts, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package bonus2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.norbevex.viewmodel.BaseViewModel;
import app.dialog.BasePopupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment<
        VIEW_BINDING_TYPE,
        V extends BaseViewModel> extends BasePopupFragment<VIEW_BINDING_TYPE, V>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    //ContextWrapper holding the activity and this fragment
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean hasWrapperContext;

    //Dagger Hilt component
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a later attach through either overload skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasWrapperContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    /**
     * Creates wrapper context
     */
    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper even if the base context has changed.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasWrapperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Caches the {@link FragmentComponentManager} instance
     * in a variable, building it if missing, and returns its component.
     *
     * @return Dagger Hilt component
     */
    @Override public final Object generatedComponent() {
        // Double-checked locking: volatile makes the unlocked check see a fully built manager, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {                     //no cache exists...
            synchronized (componentLock) {                  //only one thread can work in this scope
                if (componentManager == null) {             //let's check once again, just in case
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {        //called from Context
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BonusFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Unlike getContext, each call wraps the parent inflater anew and clones the inflater
        // around that new wrapper.
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views against the fragment's wrapped context
        return parentInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lifecycle.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Activity activity) {      //called from Activity
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A wrapper already tied to another activity means the fragment is being reattached
        // elsewhere, so checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BonusFragment)this);
        }
    }
}
