package ixnodor.dialog;

/**
 * Fragment-component interface: injectIxnoDorDialog() injects the fragment that casts its component to it.
 */
public interface IxnoDorDialogInjector {
    void injectIxnoDorDialog();
}
