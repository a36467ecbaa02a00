package app.login;

/**
 * Fragment-component interface: injectLogin() injects the fragment that casts its component to it.
 */
public interface LoginInjector {
    void injectLogin();
}
