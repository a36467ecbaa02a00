/*
 * Declares the argument-free inject hook that HiltKeysInfoDialog calls on first attach.
 */
package keysinfo;

public interface KeysInfoDialogInjector {
    void inject();
}
