/*
 * Injection hook for the congrats dialog; it takes no argument and is called once on attach.
 */
package congrats;

public interface IxnoDorCongratsDialogInjector {
    void inject();
}
