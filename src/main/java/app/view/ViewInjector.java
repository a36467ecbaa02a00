package app.view;

import com.synorio.norbevex.util.view.SwitchViewV2;

/**
 * Component interface for the injection of SwitchViewV2 views.
 */
public interface ViewInjector {
    void injectSwitchViewV2(SwitchViewV2 INSTANCE);
}
