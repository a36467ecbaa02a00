package ui;

import com.synorio.norbevex.util.view.toolbar.TierProgressView;

/**
 * Component interface for the injection of TierProgressView views.
 */
public interface TierProgressView_GeneratedInjector {
    void injectTierProgressView(TierProgressView INSTANCE);
}
