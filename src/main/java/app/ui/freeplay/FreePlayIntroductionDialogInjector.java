/*
 * Declares the no-argument hook that FreePlayIntroductionDialogBase calls through its component on
 * first attach.
 */
package app.ui.freeplay;

public interface FreePlayIntroductionDialogInjector {
  void injectFreePlayIntroductionDialog();
}
