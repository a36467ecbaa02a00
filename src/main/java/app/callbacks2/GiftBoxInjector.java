/*
 * Component contract that GiftBoxBaseFragment casts to and calls inject on once.
 */
package app.callbacks2;

public interface GiftBoxInjector {
    void inject();
}
