/*
 * Injection hook that the generated component is cast to; MainLoginFragmentBase calls it once with
 * the concrete fragment on attach.
 */
package app.login;

public interface MainLoginFragmentInjector {
    void injectMainLoginFragment(com.synorio.norbevex.ui.loginregistration.MainLoginFragment fragment);
}
