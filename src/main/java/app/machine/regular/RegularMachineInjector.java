/*
 * Implemented by the generated component to inject a RegularMachineFragment.
 */
package app.machine.regular;

import com.synorio.norbevex.ui.machine.RegularMachineFragment;

public interface RegularMachineInjector {
    void injectRegularMachine(RegularMachineFragment regularMachineFragment);
}
