/*
 * Injection hook that receives the concrete SkinsFtueMachineView from its base constructors.
 */
package skins.ftue.animation;

import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView;

public interface SkinsFtueMachineViewInjector {
    void injectMachineView(SkinsFtueMachineView skinsFtueMachineView);
}
