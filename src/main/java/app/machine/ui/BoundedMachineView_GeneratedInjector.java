package app.machine.ui;

import com.synorio.norbevex.util.view.game.BoundedMachineView;

/**
 * Component interface for the injection of BoundedMachineView views.
 */
public interface BoundedMachineView_GeneratedInjector {
    void injectBoundedMachineView(BoundedMachineView INSTANCE);
}
