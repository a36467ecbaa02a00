package app.dalrodor.dialog;

/**
 * Fragment-component interface: injectTlpo() injects the fragment that casts its component to it.
 */
public interface TlpoInjector {
    void injectTlpo();
}
