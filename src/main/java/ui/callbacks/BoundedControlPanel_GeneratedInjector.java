package ui.callbacks;

import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel;

/**
 * Component interface for the injection of BoundedControlPanel views.
 */
public interface BoundedControlPanel_GeneratedInjector {
    void injectBoundedControlPanel(BoundedControlPanel INSTANCE);
}
