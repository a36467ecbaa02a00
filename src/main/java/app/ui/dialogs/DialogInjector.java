package app.ui.dialogs;

/**
 * Component contract that NorbevexDialogBase casts to for injection.
 */
public interface DialogInjector {
    void injectDialog();
}
