/*
 * Base FrameLayout that injects itself when constructed. Each constructor fetches the component
 * from a lazily built ViewComponentManager, casts it to GarteRiaNorbevexInjector and calls
 * injectNorbevex, so a subclass's constructor body sees its injected fields.
 */
package app.garteria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaNorbevex;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GarteRiaViewBase extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;

    public boolean injected;

    public GarteRiaViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            // The component must implement GarteRiaNorbevexInjector and this view must be a
            // GarteRiaNorbevex, or the casts throw ClassCastException.
            GarteRiaNorbevexInjector injector = (GarteRiaNorbevexInjector) generatedComponent();
            GarteRiaNorbevex untypedView = (GarteRiaNorbevex) this;
            injector.injectNorbevex();
        }
    }

    /**
     * Creates the manager the first time the constructor asks for the component and reuses it
     * afterwards.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public GarteRiaViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Performs the same one-time injection after handing defStyleAttr to FrameLayout.
        if (!injected) {
            injected = true;
            ((GarteRiaNorbevexInjector) generatedComponent()).injectNorbevex();
        }
    }

}
