/*
 * Declares the no-argument hook that FreebieReachNeededLevelDialogBase invokes through its
 * component on first attach.
 */
package app.ui.dialog;

public interface FreebieReachNeededLevelDialogInjector {
  void injectFreebieReachNeededLevelDialog();
}
