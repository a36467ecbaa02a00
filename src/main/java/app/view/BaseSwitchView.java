/*
 * Gives a FrameLayout base its Hilt injection at construction. The constructor calls
 * generatedComponent(), which builds a ViewComponentManager on first use and caches it. The
 * constructor then casts the resulting component to the app's injector to inject this view as a
 * SwitchViewV2.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.injection.AppViewInjector;
import com.synorio.norbevex.util.view.SwitchViewV2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link SwitchViewV2}: a FrameLayout that has its members injected (the sound manager)
 * once, when it is created.
 */
public abstract class BaseSwitchView extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;

    /**
     * Set before the inject call, so injection runs at most once per instance.
     */
    public boolean injected;

    public BaseSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!injected) {
            injected = true;
            ((AppViewInjector) generatedComponent()).injectSwitchViewV2((SwitchViewV2) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call, here reached from the constructor, and reused by every later
        // call.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
