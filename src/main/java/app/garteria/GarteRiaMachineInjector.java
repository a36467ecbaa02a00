/*
 * Injection contract GarteRiaMachineViewBase casts its component to during construction.
 */
package app.garteria;

public interface GarteRiaMachineInjector {
    public abstract void injectView();
}
