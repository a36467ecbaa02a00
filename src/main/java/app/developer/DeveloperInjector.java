package app.developer;

/**
 * Fragment-component interface: injectDeveloper() injects the fragment that casts its component to it.
 */
public interface DeveloperInjector {
    void injectDeveloper();
}
