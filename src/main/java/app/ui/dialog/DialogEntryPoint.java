/*
 * Declares a single no-argument, no-result hook named injectEntryPoint.
 */
package app.ui.dialog;

public interface DialogEntryPoint {
  void injectEntryPoint();
}
