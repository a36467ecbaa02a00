/*
 * Injection contract that GarteRiaViewBase casts its component to while it is being constructed.
 */
package app.garteria;

public interface GarteRiaNorbevexInjector {
    public abstract void injectNorbevex();
}
