/*
 * Listener receiving a RegularControlPanel through its one attach callback.
 */
package app.controlpanel;

import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel;

public interface ControlPanelListener {
	void onControlPanelAttached(RegularControlPanel panel);
}
