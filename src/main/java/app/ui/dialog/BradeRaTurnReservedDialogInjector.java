package app.ui.dialog;

/**
 * Implemented by the object that d() returns in BradeRaTurnReservedDialogBase.
 */
public interface BradeRaTurnReservedDialogInjector {
  void injectBradeRaTurnReservedDialog();
}
