/*
 * Declares the no-argument hook that ProfileSettingsDialogBase calls through its component on
 * first attach.
 */
package app.ui.profile;

public interface ProfileSettingsDialogInjector {
  void injectProfileSettingsDialog();
}
