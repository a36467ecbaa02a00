/*
 * Base FrameLayout that injects itself while it is being constructed. Each constructor calls
 * generatedComponent, which creates a ViewComponentManager on first use. It then casts the result
 * to GarteRiaMachineInjector and calls injectView, so injection is already done when a subclass
 * constructor body runs.
 */
package app.garteria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GarteRiaMachineViewBase extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;

    public boolean injected;

    public GarteRiaMachineViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            // The component must implement GarteRiaMachineInjector and this view must be a
            // GarteRiaMachineView; otherwise the casts throw ClassCastException.
            GarteRiaMachineInjector injector = (GarteRiaMachineInjector) generatedComponent();
            GarteRiaMachineView untypedView = (GarteRiaMachineView) this;
            injector.injectView();
        }
    }

    /**
     * Creates the manager on first call, which happens during the constructor's injection step;
     * later calls reuse it.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public GarteRiaMachineViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same one-time injection as the two-argument constructor, with the style attribute passed
        // to FrameLayout first.
        if (!injected) {
            injected = true;
            ((GarteRiaMachineInjector) generatedComponent()).injectView();
        }
    }

}
