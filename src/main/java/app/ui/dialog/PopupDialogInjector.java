package app.ui.dialog;

/**
 * Fragment-component interface: injectPopupDialog() injects the fragment that casts its component to it.
 */
public interface PopupDialogInjector {
    void injectPopupDialog();
}
