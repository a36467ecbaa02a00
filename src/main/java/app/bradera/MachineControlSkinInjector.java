/*
 * Injection entry point that fills a MachineControlSkinView's dependencies.
 */
package app.bradera;

import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView;

public interface MachineControlSkinInjector {
  void injectMachineControlSkinView(MachineControlSkinView machineControlSkinView);
}
