/*
 * Declares the no-argument hook that HappyHourDialogBase calls through its component on first
 * attach.
 */
package app.ui.dialog;

public interface HappyHourDialogInjector {
  void injectHappyHourDialog();
}
