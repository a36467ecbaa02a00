/*
 * Component contract that ActionFragmentBase casts to, receiving the NewMachineListFragment to
 * inject.
 */
package app.lobby;

public interface ActionInjector {
    void injectAction(NewMachineListFragment lobbyFragment);
}
