/*
 * Declares the inject call PurchaseDetailsBaseFragment makes on first attach.
 */
package app.purchase;

public interface PurchaseDetailsInjector {
  void inject();
}
