/*
 * Injection entry point for the machine-info dialog; it takes no arguments.
 */
package app.machineinfo;

public interface MachineInfoInjector {
  void injectMachineInfoDialog();
}
