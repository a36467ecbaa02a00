package ui;

import com.synorio.norbevex.util.view.toolbar.BalanceView;

/**
 * Component interface for the injection of BalanceView views.
 */
public interface BalanceView_GeneratedInjector {
    void injectBalanceView(BalanceView INSTANCE);
}
