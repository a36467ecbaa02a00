/*
 * Contract BoundedMachineFragmentBase casts its component to, calling inject on first attach.
 */
package app.ui.machine;

public interface BoundedMachineInjector {
    void inject();
}
