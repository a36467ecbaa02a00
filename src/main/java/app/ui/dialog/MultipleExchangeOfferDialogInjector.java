package app.ui.dialog;

/**
 * Component interface through which MultipleExchangeOfferDialogBase injects its dialog once, on first attach.
 */
public interface MultipleExchangeOfferDialogInjector {
    void injectMultipleExchangeOfferDialog();
}
