package app.ui.dialog;

/**
 * Component interface through which MultipleExchangeCelebrationDialogBase injects its dialog once, on first attach.
 */
public interface MultipleExchangeCelebrationDialogInjector {
    void injectMultipleExchangeCelebrationDialog();
}
