package app.machine.ui;

import com.synorio.norbevex.util.view.game.YouWinView;

/**
 * Component interface for the injection of YouWinView views.
 */
public interface MachineViewInjector2 {
    void injectYouWinView(YouWinView INSTANCE);
}
