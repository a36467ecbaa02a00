/*
 * Declares the argument-free inject hook that HiltDeleteAccountDialog calls on first attach.
 */
package app.delete.hilt;

public interface DeleteAccountDialogInjector {
    void inject();
}
