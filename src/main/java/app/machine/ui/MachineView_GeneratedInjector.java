package app.machine.ui;

import com.synorio.norbevex.util.view.game.MachineView;

/**
 * Component interface for the injection of MachineView views.
 */
public interface MachineView_GeneratedInjector {
    void injectMachineView(MachineView INSTANCE);
}
