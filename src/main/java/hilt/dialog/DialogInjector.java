/*
 * Declares the injection call the loading dialog's component must provide.
 */
package hilt.dialog;

public interface DialogInjector {
    void injectDialog();
}
