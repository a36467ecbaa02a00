/*
 * Injects a FrameLayout-based button as soon as it is constructed. Each of its two constructors
 * calls the superclass constructor, then casts the generated component to MakeoverButtonInjector
 * and passes this view, cast to MakeoverButton, to it. The ViewComponentManager behind
 * generatedComponent is created on the first call and reused after that.
 */
package makeover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MakeoverButtonBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ViewComponentManager viewComponentManager;
    /**
     * Records that injection has run, so each instance is injected at most once.
     */
    public boolean injected;

    public MakeoverButtonBase(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);

        if (!this.injected) {
            this.injected = true;
            ((MakeoverButtonInjector) this.generatedComponent()).injectMakeoverButton((MakeoverButton) this);
        }
    }

    public MakeoverButtonBase(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        if (!this.injected) {
            this.injected = true;
            ((MakeoverButtonInjector) this.generatedComponent()).injectMakeoverButton((MakeoverButton) this);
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
