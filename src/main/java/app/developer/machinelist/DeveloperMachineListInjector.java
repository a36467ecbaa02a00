/*
 * Contract DeveloperMachineListFragmentBase casts its component to before calling inject.
 */
package app.developer.machinelist;

public interface DeveloperMachineListInjector {
    void inject();
}
