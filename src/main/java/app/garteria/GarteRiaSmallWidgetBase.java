/*
 * Base FrameLayout for a widget that injects itself from its constructors. Each constructor gets
 * the component from a lazily created ViewComponentManager, casts it to
 * GarteRiaSmallWidgetInjector and calls injectWidget. As a result, injected fields are ready
 * before the subclass constructor continues.
 */
package app.garteria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaSmallWidget;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GarteRiaSmallWidgetBase extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;

    public boolean injected;

    public GarteRiaSmallWidgetBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            // Requires the component to implement GarteRiaSmallWidgetInjector and this view to be
            // a GarteRiaSmallWidget; either mismatch throws ClassCastException.
            GarteRiaSmallWidgetInjector injector = (GarteRiaSmallWidgetInjector) generatedComponent();
            GarteRiaSmallWidget untypedView = (GarteRiaSmallWidget) this;
            injector.injectWidget();
        }
    }

    /**
     * Builds the manager on first use, which is the constructor's injection call; subsequent calls
     * return the same component source.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public GarteRiaSmallWidgetBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Mirrors the two-argument constructor after passing defStyleAttr on to FrameLayout.
        if (!injected) {
            injected = true;
            ((GarteRiaSmallWidgetInjector) generatedComponent()).injectWidget();
        }
    }

}
