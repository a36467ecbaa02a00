/*
 * Base FrameLayout that injects itself through a ViewComponentManager as soon as it is
 * constructed, from either constructor. The manager is created on the first generatedComponent
 * call, here during construction, and the component is cast to SkinZenriRenViewInjector. Unlike
 * the fragment bases it uses no lock or volatile field.
 */
package skins.ftue.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SkinZenriRenViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Prevents a second inject if both constructor paths run for one instance.
     */
    public boolean injected;

    public SkinZenriRenViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs inside the constructor, so a subclass's field initializers run only after
        // it finishes.
        if (!this.injected) {
            this.injected = true;
            ((SkinZenriRenViewInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created once on demand and then reused for every later lookup.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public SkinZenriRenViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!this.injected) {
            this.injected = true;
            ((SkinZenriRenViewInjector) generatedComponent()).inject();
        }
    }
}
