package app.xp;

import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView;

/**
 * Component interface for the injection of AdaptiveXpView views.
 */
public interface XpInjector {
    void injectAdaptiveXpView(AdaptiveXpView INSTANCE);
}
