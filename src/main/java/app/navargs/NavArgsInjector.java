package app.navargs;

/**
 * Fragment-component interface: injectNavArgs() injects the fragment that casts its component to it.
 */
public interface NavArgsInjector {
    void injectNavArgs();
}
