/*
 * Base for a Hilt-injected frame view: its constructor gets the generated component from a lazily
 * built view component manager, casts it to the injector and injects the RegularRewardFrameView
 * subclass.
 */
package reward.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RegularRewardFrameBase
        extends FrameLayout
        implements GeneratedComponentManager {

    public boolean injected;
    public ViewComponentManager componentManager;

    public RegularRewardFrameBase(
            Context context,
            AttributeSet attributeSet
    ) {
        super(context, attributeSet);
        // The flag limits inject to one call per instance; the cast means any subclass other than
        // RegularRewardFrameView throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((RegularRewardFrameInjector) generatedComponent())
                    .inject((RegularRewardFrameView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
