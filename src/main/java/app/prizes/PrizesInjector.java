/*
 * Contract PrizesFragmentBase casts its component to before calling inject once.
 */
package app.prizes;

public interface PrizesInjector {
    void inject();
}
