/*
 * Component contract that ProfileSupportBaseDialog casts to and calls inject on once.
 */
package app.profile3;

public interface ProfileSupportInjector {
    void inject();
}
