package extras;

/**
 * Fragment-component interface: injectExtraDialog() injects the fragment that casts its component to it.
 */
public interface ExtraDialogInjector {
    void injectExtraDialog();
}
