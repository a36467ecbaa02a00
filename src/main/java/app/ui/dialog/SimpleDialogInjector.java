package app.ui.dialog;

/**
 * Fragment-component interface: injectSimpleDialog() injects the fragment that casts its component to it.
 */
public interface SimpleDialogInjector {
    void injectSimpleDialog();
}
