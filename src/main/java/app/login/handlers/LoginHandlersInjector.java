package app.login.handlers;

/**
 * Fragment-component interface: injectLoginHandlers() injects the fragment that casts its component to it.
 */
public interface LoginHandlersInjector {
    void injectLoginHandlers();
}
