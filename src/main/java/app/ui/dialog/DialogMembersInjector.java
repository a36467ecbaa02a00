/*
 * Declares a single no-argument, no-result hook named injectMembers.
 */
package app.ui.dialog;

public interface DialogMembersInjector {
  void injectMembers();
}
