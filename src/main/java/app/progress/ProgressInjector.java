package app.progress;

import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame;

/**
 * Component interface for the injection of IxnoDorProgressFrame views.
 */
public interface ProgressInjector {
    void injectIxnoDorProgressFrame(IxnoDorProgressFrame INSTANCE);
}
