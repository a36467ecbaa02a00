/*
 * A FrameLayout base that requests Hilt injection for itself during construction. Each
 * constructor, once the FrameLayout constructor returns, gets the component from a lazily created
 * ViewComponentManager and passes this view, cast to SkinsGallery, to injectSkinsGallery. The cast
 * means the instance must be a SkinsGallery.
 */
package skins.carousel.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSkinsGalleryBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;
    public boolean injected;

    public HiltSkinsGalleryBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag records that injection has been done for this instance.
        if (!injected) {
            injected = true;
            ((SkinsGalleryInjector) generatedComponent()).injectSkinsGallery((SkinsGallery)this);
        }
    }

    public HiltSkinsGalleryBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            ((SkinsGalleryInjector) generatedComponent()).injectSkinsGallery((SkinsGallery)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use, which happens inside whichever constructor runs.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
