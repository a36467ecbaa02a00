/*
 * Injection contract that GarteRiaSmallWidgetBase casts its component to during construction.
 */
package app.garteria;

public interface GarteRiaSmallWidgetInjector {
    public abstract void injectWidget();
}
