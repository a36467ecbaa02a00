/*
 * Injection contract FreeShippingDialogBase casts its component to, then calls injectDialog.
 */
package app.nav.shipping;

public interface FreeShippingInjector {
    public abstract void injectDialog();
}
