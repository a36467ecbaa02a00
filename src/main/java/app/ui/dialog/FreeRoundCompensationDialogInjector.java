/*
 * Declares the no-argument hook that FreeRoundCompensationDialogBase calls through its component
 * on first attach.
 */
package app.ui.dialog;

public interface FreeRoundCompensationDialogInjector {
  void injectFreeRoundCompensationDialog();
}
