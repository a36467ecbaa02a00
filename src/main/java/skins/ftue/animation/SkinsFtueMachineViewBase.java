/*
 * FrameLayout base that injects the concrete SkinsFtueMachineView during construction, using a
 * ViewComponentManager created on first use. Both constructors follow the same path: mark
 * injected, fetch the component, cast it to SkinsFtueMachineViewInjector and pass this as a
 * SkinsFtueMachineView. An instance that is not a SkinsFtueMachineView fails that cast.
 */
package skins.ftue.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SkinsFtueMachineViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Guards the constructor injection so it runs at most once per view.
     */
    public boolean injected;

    public SkinsFtueMachineViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The subclass's own field initializers run after this injection, so values set here can
        // be overwritten by them.
        if (!this.injected) {
            this.injected = true;
            ((SkinsFtueMachineViewInjector) generatedComponent()).injectMachineView((SkinsFtueMachineView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Not synchronized, so the lazy creation is only sound when every call comes from a single
        // thread.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public SkinsFtueMachineViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!this.injected) {
            this.injected = true;
            ((SkinsFtueMachineViewInjector) generatedComponent()).injectMachineView((SkinsFtueMachineView) this);
        }
    }
}
