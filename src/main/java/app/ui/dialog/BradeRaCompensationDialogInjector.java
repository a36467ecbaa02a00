package app.ui.dialog;

/**
 * Implemented by the object that d() returns in BradeRaCompensationDialogBase.
 */
public interface BradeRaCompensationDialogInjector {
  void injectBradeRaCompensationDialog();
}
