package app.ui.dialog;

/**
 * Component interface through which PreRatingDialogBase injects its dialog once, on first attach.
 */
public interface PreRatingDialogInjector {
    void injectPreRatingDialog();
}
