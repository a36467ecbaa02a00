package app.ui.dialog;

/**
 * Fragment-component interface: injectMessageDialog() injects the fragment that casts its component to it.
 */
public interface MessageDialogInjector {
    void injectMessageDialog();
}
