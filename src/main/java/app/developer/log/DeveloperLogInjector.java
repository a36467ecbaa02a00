package app.developer.log;

/**
 * Fragment-component interface: injectDeveloperLog() injects the fragment that casts its component to it.
 */
public interface DeveloperLogInjector {
    void injectDeveloperLog();
}
