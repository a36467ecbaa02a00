package alvevik;

/**
 * Fragment-component interface: injectAlveVikDetails() injects the fragment that casts its component to it.
 */
public interface AlveVikDialogInjector2 {
    void injectAlveVikDetails();
}
