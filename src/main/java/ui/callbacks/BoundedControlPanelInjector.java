/*
 * Declares one call that fills a BoundedControlPanel's fields;
 * AppViewInjector.injectBoundedControlPanel has this exact signature.
 */
package ui.callbacks;

import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel;

public interface BoundedControlPanelInjector {
    void injectBoundedControlPanel(BoundedControlPanel boundedControlPanel);
}
