/*
 * Component contract that InjectedDialogFragment casts to and calls inject on once.
 */
package app.dialog3;

public interface DialogInjector {
    void inject();
}
