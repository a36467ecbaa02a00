package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for MakeoverTooltip: its constructor runs field injection once, before the subclass's own
 * initialisation reads the injected fields, so the class must only be extended by MakeoverTooltip.
 */
public abstract class TooltipBaseView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ViewComponentManager viewComponentManager;
    public boolean injected;

    public TooltipBaseView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            ((MakeoverTooltipInjector) this.generatedComponent()).injectMakeoverTooltip((MakeoverTooltip) this);
        }
    }

    // Creates the component manager on first use and returns its component.
    @Override
    public final Object generatedComponent() {
        if (viewComponentManager == null)
            viewComponentManager = new ViewComponentManager(this, false);

        return viewComponentManager.generatedComponent();
    }
}
