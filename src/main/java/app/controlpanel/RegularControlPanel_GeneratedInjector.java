package app.controlpanel;

import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel;

/**
 * Component interface for the injection of RegularControlPanel views.
 */
public interface RegularControlPanel_GeneratedInjector {
    void injectRegularControlPanel(RegularControlPanel INSTANCE);
}
