/*
 * Implemented by the generated component; invoked once on first overlay attach.
 */
package app.purchase.dialog;

public interface PurchaseOverlayInjector {
    void injectPurchaseOverlay();
}
