/*
 * Declares a single no-argument, no-result hook named injectDialog.
 */
package app.ui.dialog;

public interface DialogInjector {
  void injectDialog();
}
