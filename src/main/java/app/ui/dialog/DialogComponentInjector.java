/*
 * Declares a single no-argument, no-result hook named injectComponent.
 */
package app.ui.dialog;

public interface DialogComponentInjector {
  void injectComponent();
}
