/*
 * Declares the single injection call a developer menu's Hilt component must offer.
 */
package app.developer;

public interface DeveloperMenuInjector {
    void injectDeveloperMenu();
}
